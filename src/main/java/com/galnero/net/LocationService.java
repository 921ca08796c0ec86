/* Stand-in for the Baidu location SDK wrapper: a device service that is not rebuilt here.
 * BaseApplication only constructs it. */
package com.galnero.net;

import android.content.Context;

/**
 * Holds only the context it is given; it has no other member.
 */
public class LocationService {
    private Context context;

    public LocationService(Context context) {
        this.context = context;
    }
}
