/*
 * Tests quick pay with a bound card and with a new card added during payment. Each test enters 100
 * on the keypad, chooses a quick pay type, and waits for the card list in QuickPayActivity. It
 * then enters a wrong SMS code first, which fails, closes the code dialog and makes the order
 * again, and then the right one. Success shows PaySureFragment. The first test recreates the
 * activity and checks the result is kept. The second fills the add-card form through its checks
 * and its bank and date dialogs, then finds the paid order's type in the order search.
 */
package com.galnero.frame;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.galnero.AppTest;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.OrderDtlActivity;
import com.galnero.jianyuefumer.QuickPayActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.jianyuefumer.SearchOrderActivity;
import com.galnero.server.PayServer;
import com.galnero.util.DateTimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class QuickPayFragmentTest extends AppTest {
    /** from the keypad, 100.00 by quick pay (the pay type at that row of the types), to the card list */
    private QuickPayActivity quickPay(int type) {
        // Each test logs in anew through quickPay, so the two tests share no screen.
        MainActivity main = login();
        waitFor(textIs(main, R.id.pay_tvPayType, "使用微信支付，"));
        click(main, R.id.pay_tvNum1);
        click(main, R.id.pay_tvNum0);
        click(main, R.id.pay_tvNum0);
        click(main, R.id.pay_tvChangeType);
        ListView types = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        types.performItemClick(null, type, type);
        click(main, R.id.pay_tvNext);
        final QuickPayActivity pay = next(main, QuickPayActivity.class);
        // Keys 1, 0, 0 give 100, shown padded to two decimals.
        assertEquals("100.00", text(pay, R.id.quick_pay_tvMoney));
        final RecyclerView cards = (RecyclerView) pay.findViewById(R.id.quick_pay_rvCards);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two rows: the bound card at index 0 and, at index 1, the row that opens the
                // add-card form.
                return cards.getChildCount() == 2;
            }
        });
        return pay;
    }

    /** asks for the SMS code in the code dialog and enters what the stand-in sent, or a wrong one */
    private void enterCode(final QuickPayActivity pay, String phone, boolean right) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleFragment(pay).getChildFragmentManager().findFragmentByTag("InputCodeDialog") != null;
            }
        });
        final DialogFragment dialog = (DialogFragment) visibleFragment(pay).getChildFragmentManager().findFragmentByTag("InputCodeDialog");
        View view = dialog.getView();
        // Clicking asks the server for a code; the get-code view becoming disabled below shows the
        // request was handled.
        view.findViewById(R.id.quick_pay_btnGetMsgvalue).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.getView().findViewById(R.id.quick_pay_btnGetMsgvalue).isEnabled();
            }
        });
        ((TextView) view.findViewById(R.id.quick_pay_etMsgValue)).setText(right ? server.sentSms(phone) : "000000x");
        // A fixed wrong value goes in when right is false; otherwise the code the server recorded
        // for phone.
        view.findViewById(R.id.btn_ensure).performClick();
    }

    /** a wrong code: the payment fails, the code dialog closes and the order is made anew */
    private void enterWrongCode(final QuickPayActivity pay, String phone) {
        enterCode(pay, phone, false);
        waitForToast("短信验证码错误，支付失败");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() { // the code dialog closed, and the order made anew (its loading dialog closed)
                // Both must hold before the next try: the code dialog gone, and the loading dialog
                // of the remade order no longer showing.
                return visibleFragment(pay).getChildFragmentManager().findFragmentByTag("InputCodeDialog") == null
                        && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private static void showsSuccess(QuickPayActivity pay) {
        waitFor(visible(pay, PaySureFragment.class));
        assertEquals("收款成功", text(pay, R.id.pay_sure_tvAnswer));
        assertEquals("100.00", text(pay, R.id.pay_sure_tvMoney));
    }

    @Test
    public void paysWithABoundCardAfterAWrongCodeFails() {
        // Pay type row 3 is the quick pay used with the bound card; the second test uses row 4.
        final QuickPayActivity pay = quickPay(3);
        final RecyclerView cards = (RecyclerView) pay.findViewById(R.id.quick_pay_rvCards);
        // The bound card shows the bank name with the last four card digits.
        assertEquals("中国工商银行(1111)", ((TextView) cards.getChildAt(0).findViewById(R.id.selpaycard_item_tvCardNum)).getText().toString());
        cards.getChildAt(0).performClick();
        enterWrongCode(pay, PayServer.PHONE);

        // After the failure the card is clicked again, which starts a new payment on the remade
        // order.
        cards.getChildAt(0).performClick();
        enterCode(pay, PayServer.PHONE, true);
        showsSuccess(pay);

        PaySureFragment sure = null; // made anew by the system, the result keeps its order
        // recreated(pay) returns the new activity; the PaySureFragment is looked for among the
        // fragments it restored, and the last one found is kept.
        for (Fragment f : recreated(pay).getSupportFragmentManager().getFragments()) {
            if (f instanceof PaySureFragment) sure = (PaySureFragment) f;
        }
        assertEquals("100.00", ((TextView) sure.getView().findViewById(R.id.pay_sure_tvMoney)).getText().toString());
    }

    @Test
    public void paysWithANewCardByQuickPay2AfterAWrongCode() {
        final QuickPayActivity pay = quickPay(4);
        ((RecyclerView) pay.findViewById(R.id.quick_pay_rvCards)).getChildAt(1).performClick();
        // Row 1 opens the add-card form inside the same activity.
        waitFor(visible(pay, QuickPayAddCardFragment.class));
        click(pay, R.id.quick_pay_add_card_tvBank);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_bank_wpBank) != null;
            }
        });
        // Bank wheel position 2 gives the same bank as in the debit card test.
        pick((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_bank_wpBank), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_bank_tvSure).performClick();
        assertEquals("中国建设银行", text(pay, R.id.quick_pay_add_card_tvBank));

        click(pay, R.id.quick_pay_add_card_tvDate); // opened and closed: no date is chosen
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_yearmonth_tvCancel).performClick();

        type(pay, R.id.quick_pay_add_card_etName, "李四");
        // This ID is refused, while the one typed next, which differs only in its last character,
        // passes.
        type(pay, R.id.quick_pay_add_card_etIdNum, "110105194912310021");
        type(pay, R.id.quick_pay_add_card_etCardNum, "6217000000003333");
        type(pay, R.id.quick_pay_add_card_etPhone, "13700137000");
        type(pay, R.id.quick_pay_add_card_etCVN2, "123");
        click(pay, R.id.quick_pay_add_card_btnSure);
        assertEquals("请输入有效身份证号", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.quick_pay_add_card_etIdNum, "11010519491231002X");
        click(pay, R.id.quick_pay_add_card_btnSure);
        // The date is still empty, since its dialog was cancelled, so it is the next check to
        // fail.
        assertEquals("请选择卡片有效期", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.quick_pay_add_card_tvDate);
        // Position 0 of the year wheel is year 1000, so year - 1000 selects the year three years
        // ahead.
        int year = DateTimeUtils.getCurrentYear() + 3;
        pick((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_yearmonth_wpYear), year - 1000);
        // The month wheel counts from zero: position 10 is shown as month 11.
        pick((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_yearmonth_wpMonth), 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_yearmonth_tvSure).performClick();
        assertEquals(year + "年11月", text(pay, R.id.quick_pay_add_card_tvDate));
        click(pay, R.id.quick_pay_add_card_btnSure);
        // The code goes to the phone typed on the form, not to the login phone, so the wrong and
        // right codes are read for that number.
        enterWrongCode(pay, "13700137000");
        // Submitting the form again starts the new attempt, as the card click did in the first
        // test.
        click(pay, R.id.quick_pay_add_card_btnSure);
        enterCode(pay, "13700137000", true);
        showsSuccess(pay);

        // SearchOrderActivity is built directly; its list loads by itself, so the test waits for
        // at least one row.
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        final RecyclerView orders = (RecyclerView) search.findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.getChildCount() > 0;
            }
        });
        orders.getChildAt(0).performClick(); // the newest, the one paid
        // The paid order's detail shows the pay type chosen at row 4.
        assertEquals("快捷支付(QUICK2)", text(next(search, OrderDtlActivity.class), R.id.order_dtl_tvPayType));
    }
}
