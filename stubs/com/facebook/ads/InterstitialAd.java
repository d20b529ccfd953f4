/* Stand-in for the Audience Network ads SDK, which needs its ad server (not reachable here). */
package com.facebook.ads;

public class InterstitialAd {
}
