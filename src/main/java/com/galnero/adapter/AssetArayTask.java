/*
 * Reads one asset file on a background thread and parses its JSON array with Gson into a list of
 * string-keyed maps. Callers override onPostExecute to receive the list on the UI thread.
 */
package com.galnero.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.galnero.util.StreamUtil;
import com.galnero.util.YSLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 后台读取 assets 下的 JSON 数组，如 province、bankcolor
 */
public class AssetArayTask extends AsyncTask<String, Void, List<Map<String, Object>>> {
    private Context context;

    public AssetArayTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<Map<String, Object>> doInBackground(String... names) {
        try {
            // Only names[0] is used. Calling execute with no name throws inside the try, so that
            // case also ends in null.
            String json = StreamUtil.stream2String(context.getAssets().open(names[0]));
            return new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
        } catch (Exception e) {
            YSLog.e(getClass(), e);
            // Any failure to open, read or parse is logged and yields null, so every onPostExecute
            // override must cope with a null list.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Map<String, Object>> maps) {
    }
}
