/* Stand-in for Play services places, which is not served and needs Google's servers. */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
