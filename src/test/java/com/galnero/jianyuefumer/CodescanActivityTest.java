/*
 * Tests binding a payment code to a merchant from its details screen. scan() writes a QR picture
 * of the code's prePay URL, has CaptureFragment read it as its camera frame, and runs
 * CodescanActivity from the detail screen's request until it finishes. A code already bound to
 * another merchant is refused, and a free one ends as bound.
 */
package com.galnero.jianyuefumer;

import android.graphics.Bitmap;
import android.widget.ListView;

import com.galnero.AppTest;
import com.galnero.net.HttpSender;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CodescanActivityTest extends AppTest {
    /**
     * Files made through this rule are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static CustomerDetialActivity firstOpenedMerchant(MainActivity main) {
        click(main, R.id.main_tab1);
        click(main, R.id.ll_customer);
        MyCustomerActivity mine = next(main, MyCustomerActivity.class);
        final ListView list = (ListView) ((android.view.ViewGroup) mine.findViewById(R.id.tran_layout)).getChildAt(0);
        waitFor(rowsAre(list, 3));
        // Clicks position 1, the first merchant row once three rows are in.
        list.performItemClick(null, 1, 1);
        return next(mine, CustomerDetialActivity.class);
    }

    /** the scan of a merchant's code, through the capture screen, handed back to the details screen */
    private void scan(CustomerDetialActivity detail, String codeNo) throws Exception {
        // newFile fails on a name already in the folder, so each code can be scanned only once per
        // test.
        File frame = folder.newFile(codeNo + ".png");
        // The picture holds the full prePay URL with the code number, 300 by 300 pixels, saved as
        // a lossless PNG.
        Bitmap code = CodeUtils.createImage("http://127.0.0.1:18765/QPayServer/prePay.action?codeNo=" + codeNo, 300, 300, null);
        FileOutputStream out = new FileOutputStream(frame);
        code.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        CaptureFragment.setCameraFrame(frame);

        click(detail, R.id.QRcode_bind);
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        final CodescanActivity scan = org.robolectric.Robolectric.buildActivity(CodescanActivity.class, request.intent).setup().get();
        // The scan screen finishes by itself once it has decoded the frame; RESULT_OK then shows
        // that a code was read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scan.isFinishing();
            }
        });
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(detail).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    @Test
    public void scansAndBindsAMerchantsCodeButNotOneBoundToAnother() throws Exception {
        MainActivity main = login();
        // a code bound before to another of the merchant's merchants
        Map<String, Object> other = new HashMap<>();
        other.put("customerNo", "10000022");
        other.put("codeNo", "88880002");
        Map<String, String> send = HttpSender.generateSendMap(other);
        send.put("businessCode", "1011");
        // Binds 88880002 to merchant 10000022 through HttpSender directly, with businessCode 1011,
        // before the detail screen opens.
        HttpSender.postData(send);

        final CustomerDetialActivity detail = firstOpenedMerchant(main);
        assertEquals("老王便利店", text(detail, R.id.customerName));
        assertEquals("点击绑定二维码", text(detail, R.id.QRcode_bind));
        scan(detail, "88880002");
        waitForToast("该收款码已被绑定");
        assertEquals("点击绑定二维码", text(detail, R.id.QRcode_bind));

        scan(detail, "88880001");
        waitFor(textIs(detail, R.id.QRcode_bind, "已绑定"));
    }
}
