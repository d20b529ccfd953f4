/* Stand-in for Play services maps, which draws with Google's map servers (not reachable here). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of a map's camera, made by CameraUpdateFactory. */
public abstract class CameraUpdate {
    abstract CameraPosition applyTo(CameraPosition camera);
}
