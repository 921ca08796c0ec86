/*
 * Reads one asset file on a background thread and parses its JSON object with Gson into a
 * string-keyed map. Callers override onPostExecute to receive the map on the UI thread.
 */
package com.galnero.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.galnero.util.StreamUtil;
import com.galnero.util.YSLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 后台读取 assets 下的 JSON 对象，如 city（省代码 → 城市列表）
 */
public class AssetMapTask extends AsyncTask<String, Void, Map<String, Object>> {
    private Context context;

    public AssetMapTask(Context context) {
        this.context = context;
    }

    @Override
    protected Map<String, Object> doInBackground(String... names) {
        try {
            // Only names[0] is opened; any further names are ignored.
            String json = StreamUtil.stream2String(context.getAssets().open(names[0]));
            return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            YSLog.e(getClass(), e);
            // Open, read and parse failures are logged and turned into a null map, which
            // onPostExecute overrides must handle.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Map<String, Object> map) {
    }
}
