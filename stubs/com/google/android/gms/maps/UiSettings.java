/* Stand-in for Play services maps, which draws with Google's map servers (not reachable here). */
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Every setting starts false here, while the real map starts with zoom gestures, compass and
     * my-location button enabled.
     */
    private boolean zoomControlsEnabled;
    private boolean compassEnabled;
    private boolean zoomGesturesEnabled;
    private boolean myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
