/*
 * Tests the bank-card list that MeActivity shows for the BANK_CARD extra. After login two rows
 * appear; the second row opens the add form, where a ten-digit phone is refused with a toast and a
 * valid one adds a card, giving three rows. Deleting the first row through its confirm dialog
 * leaves two, with the added card now first. rows and cardNumber read the same RecyclerView by id.
 */
package com.galnero.frame;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MeActivity;
import com.galnero.jianyuefumer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class BankCardDelFragmentTest extends AppTest {
    /**
     * Builds a wait condition that holds only when the list view exists and both its attached
     * children and its adapter count equal count, so it stays false while data is still loading.
     */
    private static Callable<Boolean> rows(final MeActivity me, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) me.findViewById(R.id.swipe_target);
                return list != null && list.getChildCount() == count && list.getAdapter().getItemCount() == count;
            }
        };
    }

    private static String cardNumber(MeActivity me, int row) {
        RecyclerView list = (RecyclerView) me.findViewById(R.id.swipe_target);
        // row is an index among attached child views, which matches the adapter position here
        // because every row of these short lists is on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.bank_card_item_tvNum)).getText().toString();
    }

    @Test
    public void listsBindsAndDeletesCards() {
        login();
        MeActivity me = Robolectric.buildActivity(MeActivity.class,
                new Intent().putExtra(MeActivity.ME_EXTRA, MeActivity.BANK_CARD)).setup().get();
        waitFor(rows(me, 2));
        // The number is masked to its first four and last four digits, as 6214830000005555 later
        // shows as 6214****5555.
        assertEquals("6222****1111", cardNumber(me, 0));

        ((RecyclerView) me.findViewById(R.id.swipe_target)).getChildAt(1).performClick();
        // With two rows, the one at index 1 is the entry that opens BankCardAddFragment.
        waitFor(visible(me, BankCardAddFragment.class));
        type(me, R.id.bank_add_card_etName, "张三");
        type(me, R.id.bank_add_card_etIdNum, "11010519491231002X");
        type(me, R.id.bank_add_card_etCardNum, "6214830000005555");
        // Ten digits, one short of a mobile number, so submitting must show the toast below and
        // add nothing.
        type(me, R.id.bank_add_card_etPhone, "1380013800");
        click(me, R.id.bank_add_card_btnSure);
        assertEquals("请输入一个可用手机号", ShadowToast.getTextOfLatestToast());
        type(me, R.id.bank_add_card_etPhone, "16600166000"); // a number of the 16x range
        click(me, R.id.bank_add_card_btnSure);
        // The added card takes index 1, between the first card and the last row.
        waitFor(rows(me, 3));
        assertEquals("6214****5555", cardNumber(me, 1));

        ((RecyclerView) me.findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.bank_card_item_ivDel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row count drops only after the positive button of the confirm dialog is pressed.
        waitFor(rows(me, 2));
        assertEquals("6214****5555", cardNumber(me, 0));
    }
}
