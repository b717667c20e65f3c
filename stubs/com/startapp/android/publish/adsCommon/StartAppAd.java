// Stand-in for the StartApp ads SDK (ad services are not rebuilt here): shows no splash and no ads.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * This is empty here, so no splash appears, whereas StartApp's showSplash displays one.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    /**
     * The preferences are ignored here, whereas StartApp's version turns on automatic
     * interstitials with them.
     */
    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onBackPressed() {
    }
}
