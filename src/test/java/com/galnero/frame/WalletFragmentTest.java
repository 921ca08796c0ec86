/*
 * Tests the wallet tab of the main screen after a login: its money and level texts, the help
 * dialog's invitation share, and two rows that each open a LoadUrlActivity on a given URL, checked
 * by opens().
 */
package com.galnero.frame;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.LoadUrlActivity;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.net.HttpSender;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletFragmentTest extends AppTest {
    /**
     * Clicks the row, takes the next started LoadUrlActivity, and checks the URL twice: in its
     * loadUrl extra and as the last URL its WebView loaded. This shows that the extra actually
     * reaches the page.
     */
    private static void opens(MainActivity main, int row, String url) {
        click(main, row);
        LoadUrlActivity page = next(main, LoadUrlActivity.class);
        assertEquals(url, page.getIntent().getStringExtra("loadUrl"));
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void showsTheMonthAndLevelSharesAndOpensItsPages() {
        MainActivity main = login();
        click(main, R.id.main_tab1);
        assertEquals("1.00", text(main, R.id.tv_money));
        assertEquals("中级用户", text(main, R.id.tv_level));

        click(main, R.id.tv_help);
        // The help dialog is a child fragment of whichever fragment is visible, found by its Help
        // tag.
        DialogFragment help = (DialogFragment) visibleFragment(main).getChildFragmentManager().findFragmentByTag("Help");
        help.getView().findViewById(R.id.tv_ensure).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("邀请开通商户", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is also the assertion's message, so a failure shows the whole share text.
        assertTrue(text, text.startsWith("简约付商户版 ") && text.endsWith("share.html?pno=10000011"));

        opens(main, R.id.tv_level_up_now, HttpSender.getRuleUrl());
        opens(main, R.id.ll_bai_jin_dai, "http://127.0.0.1:18765/QPayServer/bjd.html");
        // the row is labelled as its page is titled
        assertEquals("百金贷", ((TextView) ((ViewGroup) main.findViewById(R.id.ll_bai_jin_dai)).getChildAt(0)).getText().toString());
    }
}
