// Stand-in for the StartApp ads SDK (ad services are not rebuilt here).
package com.startapp.android.publish.adsCommon;

public class AutoInterstitialPreferences {
    /**
     * The count is ignored here, whereas StartApp stores it to space out automatic interstitials.
     */
    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        return this;
    }
}
