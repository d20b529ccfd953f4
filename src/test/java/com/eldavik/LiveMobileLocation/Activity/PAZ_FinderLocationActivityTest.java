/*
 * Checks the my-location map screen. The map gets one "Current Location" marker, and the camera
 * sits at the device fix. The zoom, compass and my-location controls are on. The share button
 * sends the geocoded address and a maps link through a chooser. readyMap registers its own
 * callback on the screen's map fragment and idles the main looper to receive the map. With
 * location off, the settings alert shows and the marker stands at 0,0.
 */
package com.eldavik.LiveMobileLocation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;

import com.eldavik.LiveMobileLocation.Device;
import com.eldavik.LiveMobileLocation.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PAZ_FinderLocationActivityTest {

    /** The map that the screen's map fragment handed it, once the main looper has run. */
    private static GoogleMap readyMap(PAZ_FinderLocationActivity screen) {
        // A one-element array holds the result because the anonymous callback cannot assign a
        // local variable. It stays null if onMapReady never runs.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        // Idling the looper is what lets onMapReady run before the map is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void showsAndSharesMyLocationFromTheHomeScreen() {
        // The GPS fix 12.5, 77.25 is what both the marker and the share link must carry.
        Device.giveFix(LocationManager.GPS_PROVIDER, 12.5, 77.25);
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        home.findViewById(R.id.btn_MyLocation).performClick();
        PAZ_FinderLocationActivity screen = Device.next(home, PAZ_FinderLocationActivity.class);

        // Reads the first marker. The next test checks that it is the only one.
        Marker marker = readyMap(screen).getMarkers().get(0);
        assertEquals("Current Location", marker.getTitle());
        assertEquals(12.5, marker.getPosition().latitude, 0);
        assertEquals(77.25, marker.getPosition().longitude, 0);

        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "1 MG Road, Bengaluru");
        // The test reaches the screen's geocoder field from its own package, so that field must
        // stay visible there. Its canned address makes the share text predictable.
        shadowOf(screen.geocoder).setFromLocation(Collections.singletonList(address));
        screen.findViewById(R.id.btnShare).performClick();

        // The share goes out wrapped in ACTION_CHOOSER, and the actual share Intent is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the first address line, a blank line, then a maps query of
        // latitude,longitude, here 12.5,77.25.
        assertEquals("1 MG Road, Bengaluru\n\nhttps://maps.google.com/maps?q=loc:12.5,77.25",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theReadyMapHasOneMarkerTheCameraAndItsControlsAtTheFix() {
        // A fix of -33.875, 151.25 from the network provider alone checks that a negative latitude
        // reaches the camera unchanged.
        Device.giveFix(LocationManager.NETWORK_PROVIDER, -33.875, 151.25);
        GoogleMap map = readyMap(Robolectric.buildActivity(PAZ_FinderLocationActivity.class).setup().get());

        assertEquals(1, map.getMarkers().size());
        assertEquals(-33.875, map.getCameraPosition().target.latitude, 0);
        assertEquals(151.25, map.getCameraPosition().target.longitude, 0);
        UiSettings ui = map.getUiSettings();
        // All four controls must be on, checked as one conjunction.
        assertTrue(ui.isZoomControlsEnabled() && ui.isZoomGesturesEnabled()
                && ui.isCompassEnabled() && ui.isMyLocationButtonEnabled());
    }

    @Test
    public void withLocationOffTheSettingsAlertShowsAndTheMarkerStandsAtZero() {
        // With both providers off, the coordinates read stay at 0,0.
        Device.turnLocationOff();
        GoogleMap map = readyMap(Robolectric.buildActivity(PAZ_FinderLocationActivity.class).setup().get());

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(0, map.getMarkers().get(0).getPosition().longitude, 0);
    }
}
