// Stand-in for Google's ad view (ad services are not rebuilt here): PoetryActivity only declares one.
package com.google.android.gms.ads;

/**
 * This is a plain object here, unlike the library's AdView, which is a view that shows ads.
 */
public class AdView {
}
