// Stand-in for the StartApp ads SDK (ad services are not rebuilt here): keeps the splash settings.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { DEEP_BLUE }

    /**
     * These setters ignore their argument and only return this, whereas StartApp's SplashConfig
     * keeps each value for its splash screen.
     */
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }
}
