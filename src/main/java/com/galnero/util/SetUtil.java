/*
 * Static helpers around the app-wide context from BaseApplication.sharedApp. They save and load a
 * token and a serialized login model in two private preference files, and look up resource ids by
 * name, so the application must exist before any call.
 */
package com.galnero.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galnero.jianyuefumer.BaseApplication;
import com.galnero.model.LoginResModel;
import com.galnero.jianyuefumer.R;

public class SetUtil {
    public static void setUserdata(LoginResModel loginResModel) {
        SharedPreferences sp = BaseApplication.sharedApp().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // getUserdata parses this text with Gson, so the round trip works only when
        // LoginResModel.toString yields JSON.
        sp.edit().putString("userdata", loginResModel.toString()).apply();
    }
    public static String getToken() {
        SharedPreferences tokendata = BaseApplication.sharedApp().getSharedPreferences("token", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no token was saved.
        String token = tokendata.getString("token", "");
        return token;
    }
    public static void setToken(String token) {
        SharedPreferences tokendata = BaseApplication.sharedApp().getSharedPreferences("token", Context.MODE_PRIVATE);
        tokendata.edit().putString("token", token).apply();
    }
    public static LoginResModel getUserdata() {
        SharedPreferences sp = BaseApplication.sharedApp().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String json = sp.getString("userdata", "");
        if(!StringUtils.isNull(json)){
            return new Gson().fromJson(json, LoginResModel.class);
        }
        return  null;
    }
    public static int getResId(String name, String type) {
        // Fallback returned only if the lookup throws; a name that is simply not found yields 0
        // from getIdentifier instead.
        int id = R.color.transparent;
        try {
            Context c = BaseApplication.sharedApp().getApplicationContext();
            String packageName = c.getApplicationInfo().packageName;
            id = c.getResources().getIdentifier(name, type, packageName);
        } catch (Exception e) {
        }    return id;
    }
    public static int getMsgCount() {
        return 60;
    }
}
