/* Stand-in for Play services maps, which draws with Google's map servers (not reachable here). */
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
