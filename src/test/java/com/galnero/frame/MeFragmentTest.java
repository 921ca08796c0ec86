/*
 * Tests the merchant tab of MainActivity: after login the status text is checked, then each of
 * four rows is clicked in turn, and each must open MeActivity showing its own fragment. The detail
 * screen is also checked for the customer number and the masked phone.
 */
package com.galnero.frame;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MeFragmentTest extends AppTest {
    @Test
    public void showsTheMerchantAndEachEntryOpensItsScreen() {
        MainActivity main = login();
        click(main, R.id.main_tab3);
        assertEquals("开通", text(main, R.id.me_tvStatus));
        // rows and screens are parallel arrays: the row at index i must open the fragment type at
        // index i.
        int[] rows = {R.id.me_llDtl, R.id.me_llBankCard, R.id.me_llSet, R.id.me_llReceiveCard};
        Class<?>[] screens = {MeDtlFragment.class, BankCardDelFragment.class, SetFragment.class, DebitCardFragment.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            MeActivity me = next(main, MeActivity.class);
            // isInstance also accepts a subclass of the expected fragment.
            assertTrue(screens[i].isInstance(visibleFragment(me)));
            if (i == 0) {
                assertEquals("10000011", text(me, R.id.me_dtl_tvCustomerNo));
                // The phone keeps its first three and last four digits, with the middle four
                // masked.
                assertEquals("138****8000", text(me, R.id.me_dtl_tvPhone));
            }
        }
    }
}
