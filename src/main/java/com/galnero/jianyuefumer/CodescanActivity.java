/*
 * Hosts the zxing CaptureFragment and returns the decoded text to the caller under the key result,
 * with RESULT_OK. If decoding fails, it shows a toast and finishes without setting a result, so
 * the caller receives the default cancelled result.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 二维码扫描，扫描结果以 "result" 返回
 */
public class CodescanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                Intent data = new Intent();
                data.putExtra("result", result);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Toast.makeText(CodescanActivity.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        addFrame(captureFragment);
    }
}
