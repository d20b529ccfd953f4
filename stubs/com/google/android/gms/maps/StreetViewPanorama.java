/* Stand-in for Play services maps, which draws with Google's map servers (not reachable here). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A panorama that shows nothing: it keeps its position and settings. */
public final class StreetViewPanorama {
    private LatLng position;
    private boolean streetNamesEnabled;
    private boolean userNavigationEnabled;
    private boolean panningGesturesEnabled;
    private boolean zoomGesturesEnabled;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        streetNamesEnabled = enabled;
    }

    public void setUserNavigationEnabled(boolean enabled) {
        userNavigationEnabled = enabled;
    }

    public void setPanningGesturesEnabled(boolean enabled) {
        panningGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    /**
     * The real panorama has no getPosition; its location comes from a lookup near the point set,
     * while this returns that point unchanged.
     */
    public LatLng getPosition() {
        return position;
    }

    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public boolean isUserNavigationEnabled() {
        return userNavigationEnabled;
    }

    public boolean isPanningGesturesEnabled() {
        return panningGesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
