/* Stand-in for lib_zxing's camera scanner (com.uuzuche, not served). The camera is a device and is not
 * rebuilt: in place of its frames the scanner reads the picture file the host hands in through
 * setCameraFrame, and decodes the QR code in it with the served zxing core. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public class CaptureFragment extends Fragment {
    private static File cameraFrame;
    private CodeUtils.AnalyzeCallback analyzeCallback;

    /** the picture the "camera" sees */
    public static void setCameraFrame(File picture) {
        cameraFrame = picture;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
        final File frame = cameraFrame;
        // With no frame set, nothing is ever reported, where the library keeps scanning camera
        // frames until one decodes.
        if (frame == null) {
            return;
        }
        new AsyncTask<Void, Void, String>() {
            private Bitmap bitmap;

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    bitmap = BitmapFactory.decodeFile(frame.getPath());
                    int w = bitmap.getWidth(), h = bitmap.getHeight();
                    int[] pixels = new int[w * h];
                    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                if (analyzeCallback == null) {
                    return;
                }
                if (result != null) {
                    analyzeCallback.onAnalyzeSuccess(bitmap, result);
                } else {
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        }.execute();
    }
}
