// Stand-in for the StartApp ads SDK (ad services are not rebuilt here): initialising does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * This is empty here, whereas StartApp's init registers the app with its ad service.
     */
    public static void init(Context context, String developerId, String appId) {
    }
}
