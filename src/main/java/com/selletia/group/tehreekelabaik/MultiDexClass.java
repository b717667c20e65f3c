/*
 * Application class that installs MultiDex on the base context before calling super, so classes in
 * secondary dex files can load at startup.
 */
package com.selletia.group.tehreekelabaik;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class MultiDexClass extends MultiDexApplication {


    @Override
    protected void attachBaseContext(Context base) {
        MultiDex.install(base);
        super.attachBaseContext(base);
    }
}
