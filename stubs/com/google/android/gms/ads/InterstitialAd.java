/* Stand-in for Play services ads, which is not served and needs Google's ad servers. */
package com.google.android.gms.ads;

public class InterstitialAd {
}
