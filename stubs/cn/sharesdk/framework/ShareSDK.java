/* Stand-in for ShareSDK (not served): a sharing service is not rebuilt; the app's OnekeyShare hands its
 * shares to Android's own share chooser, so there is nothing to initialise. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * Does nothing in this stub, whereas ShareSDK's own initSDK sets the SDK up for the app.
     */
    public static void initSDK(Context context) {
    }
}
