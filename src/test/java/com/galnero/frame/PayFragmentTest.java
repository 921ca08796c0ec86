/*
 * Tests the keypad and the QR payment. Amounts under 1 are refused with a toast, and the display
 * keeps two decimals. Choosing the second pay type changes the prompt. Next opens QuickPayActivity
 * with the order in the PayExtra extra, and the QR image on screen is decoded with ZXing. The
 * decoded text must equal the order's pay URL and contain its order number.
 */
package com.galnero.frame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.galnero.AppTest;
import com.galnero.jianyuefumer.MainActivity;
import com.galnero.jianyuefumer.QuickPayActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BarCodeOrderResModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayFragmentTest extends AppTest {
    @Test
    public void qrPaymentShowsTheOrdersCode() throws Exception {
        MainActivity main = login();
        waitFor(textIs(main, R.id.pay_tvPayType, "使用微信支付，"));
        click(main, R.id.pay_tvNumPoint); // the point first on the fresh keypad: the digit after it counts
        click(main, R.id.pay_tvNum5);
        // The amount keeps only the digits typed after the point, with no padding, so point then 5
        // reads 0.5.
        assertEquals("0.5", text(main, R.id.pay_tvMoney));
        click(main, R.id.pay_tvNumX);
        click(main, R.id.pay_tvNumX);
        click(main, R.id.pay_tvNum0);
        // After the X presses and the 0, the amount is under 1, so Next must be refused with the
        // toast.
        click(main, R.id.pay_tvNext);
        assertEquals("金额不能少于1元", ShadowToast.getTextOfLatestToast());

        click(main, R.id.pay_tvNum8);
        // The display is padded to two decimals, so the single 8 reads 8.00.
        assertEquals("8.00", text(main, R.id.pay_tvMoney));
        click(main, R.id.pay_tvChangeType);
        // The type chooser dialog's content view holds the ListView as its first child.
        ListView types = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 with id 1 selects the second pay type; no item view is needed for
        // performItemClick.
        types.performItemClick(null, 1, 1);
        assertEquals("使用支付宝支付，", text(main, R.id.pay_tvPayType));
        click(main, R.id.pay_tvNext);

        QuickPayActivity pay = next(main, QuickPayActivity.class);
        BarCodeOrderResModel order = (BarCodeOrderResModel) pay.getIntent().getSerializableExtra("PayExtra");
        // The order amount is in hundredths, so 8.00 on the keypad arrives as 800.
        assertEquals(800, order.getAmount(), 0);
        assertEquals("请使用支付宝扫描下面二维码并付款", text(pay, R.id.barcodepay_tvTypeNote));
        Bitmap code = ((BitmapDrawable) ((ImageView) pay.findViewById(R.id.barcodepay_ivBarCode)).getDrawable()).getBitmap();
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        // Copies the bitmap row by row into one ARGB array of w*h pixels, with stride w, the
        // layout RGBLuminanceSource reads.
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; if no code
        // can be found, decode throws and the test fails.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals(order.getPayUrl(), decoded);
        assertTrue(decoded.contains(order.getOrderNo()));
    }
}
