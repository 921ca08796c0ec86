/*
 * Tests the receive-card screen that MeActivity shows for the RECEIVE_CARD extra: the current card
 * is shown, then the change form is filled with a bank, an area and a branch. The branch comes
 * from SelBranchActivity, run by hand and its result handed back to MeActivity. Changing the bank
 * clears the branch, and submitting without one is refused. A cancelled area dialog leaves the
 * area as it was. After the change succeeds, the display shows the new card, and reopening the
 * form shows the kept area.
 */
package com.galnero.frame;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.galnero.AppTest;
import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.jianyuefumer.SelBranchActivity;
import com.galnero.server.PayServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DebitCardFragmentTest extends AppTest {
    /**
     * Clicks the bank field, waits for a dialog holding the bank wheel, turns the wheel to
     * position and confirms with its Sure view.
     */
    private static void chooseBank(MeActivity me, int position) {
        click(me, R.id.ch_debit_card_tvBank);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: another dialog may be the latest one before the bank
                // dialog appears.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.popup_sel_bank_wpBank) != null;
            }
        });
        Dialog bank = ShadowDialog.getLatestDialog();
        pick((WheelPicker) bank.findViewById(R.id.popup_sel_bank_wpBank), position);
        bank.findViewById(R.id.popup_sel_bank_tvSure).performClick();
    }

    /** the first branch of the chosen bank and city that the search finds */
    private static void chooseBranch(MeActivity me) {
        click(me, R.id.ch_debit_card_tvBranchBank);
        // Robolectric records the request rather than starting the activity, so the test builds
        // SelBranchActivity itself from the recorded intent, which carries the bank and city
        // chosen on the form.
        ShadowActivity.IntentForResult request = shadowOf(me).getNextStartedActivityForResult();
        final SelBranchActivity branch = Robolectric.buildActivity(SelBranchActivity.class, request.intent).setup().get();
        // The search text narrows the branch list; the wait below needs exactly one result row.
        type(branch, R.id.branch_bank_etBankName, "营业部");
        final RecyclerView branches = (RecyclerView) branch.findViewById(R.id.swipe_target);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return branches.getChildCount() == 1;
            }
        });
        branches.getChildAt(0).performClick();
        // Hands the branch activity's result code and intent to MeActivity as if it had finished,
        // which fills the branch field.
        shadowOf(me).receiveResult(request.intent, shadowOf(branch).getResultCode(), shadowOf(branch).getResultIntent());
    }

    /**
     * Clicks the change button on every check until ChDebitCardFragment is visible, so a click
     * that has no effect yet is simply repeated.
     */
    private static void change(final MeActivity me) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(me, R.id.debit_card_btnChange);
                return visibleFragment(me) instanceof ChDebitCardFragment;
            }
        });
    }

    @Test
    public void showsTheCardAndChangesIt() {
        login();
        final MeActivity me = Robolectric.buildActivity(MeActivity.class,
                new Intent().putExtra(MeActivity.ME_EXTRA, MeActivity.RECEIVE_CARD)).setup().get();
        // Waiting on the bank name makes sure the card has loaded before the masked number is
        // read.
        waitFor(textIs(me, R.id.debit_card_tvBank, "中国工商银行"));
        assertEquals("6222****0123", text(me, R.id.debit_card_tvCardNum));
        change(me);

        // Wheel position 2 holds the bank asserted next; position 4 below holds another one.
        chooseBank(me, 2);
        assertEquals("中国建设银行", text(me, R.id.ch_debit_card_tvBank));

        click(me, R.id.ch_debit_card_tvArea);
        Dialog area = ShadowDialog.getLatestDialog();
        pick((WheelPicker) area.findViewById(R.id.popup_sel_city_wpProvince), 0);
        pick((WheelPicker) area.findViewById(R.id.popup_sel_city_wpCity), 0);
        area.findViewById(R.id.popup_sel_city_tvSure).performClick();
        // The area text is the province name followed by the city name, both taken from wheel
        // position 0.
        assertEquals("北京市北京市", text(me, R.id.ch_debit_card_tvArea));

        chooseBranch(me);
        assertEquals("中国建设银行营业部", text(me, R.id.ch_debit_card_tvBranchBank));
        chooseBank(me, 4); // another bank: its branch is to be chosen anew
        assertEquals("招商银行", text(me, R.id.ch_debit_card_tvBank));
        // The branch field is emptied the moment the bank changes, so the earlier branch cannot go
        // with the new bank.
        assertEquals("", text(me, R.id.ch_debit_card_tvBranchBank));
        type(me, R.id.ch_debit_card_etCardNum, "6214830000001234");
        type(me, R.id.ch_debit_card_etPhone, PayServer.PHONE);
        click(me, R.id.ch_debit_card_btnSure);
        // The form is refused on the empty branch, with the card number and phone already valid.
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast());
        chooseBranch(me);
        assertEquals("招商银行营业部", text(me, R.id.ch_debit_card_tvBranchBank));

        click(me, R.id.ch_debit_card_tvArea); // a province turned to, then cancelled: the area stays
        area = ShadowDialog.getLatestDialog();
        pick((WheelPicker) area.findViewById(R.id.popup_sel_city_wpProvince), 5);
        area.findViewById(R.id.popup_sel_city_tvCancel).performClick();

        click(me, R.id.ch_debit_card_btnSure);
        waitForToast("恭喜您修改成功");
        // The display view refreshes after the success toast, so its bank name is waited for
        // before the other fields are read.
        waitFor(textIs(me, R.id.debit_card_tvBank, "招商银行"));
        assertEquals("招商银行营业部", text(me, R.id.debit_card_tvBranchBank));
        assertEquals("6214****1234", text(me, R.id.debit_card_tvCardNum));
        change(me);
        // Reopening the form shows the area saved by the change, not the province turned to in the
        // cancelled dialog.
        assertEquals("北京市北京市", text(me, R.id.ch_debit_card_tvArea));
    }
}
