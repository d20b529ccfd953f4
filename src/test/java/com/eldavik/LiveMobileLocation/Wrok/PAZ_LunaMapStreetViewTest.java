/*
 * Robolectric tests of the PAZ_LunaMapStreetView screen, run against stub map, panorama and
 * place-search fragments that keep what the screen sets on them instead of drawing it. Most tests
 * grant fine location, give a fix through Device.giveFix, build the activity and then idle the
 * main looper, because the stub fragments hand over the map and panorama in callbacks posted
 * there. Assertions read markers, camera, settings and panorama position back from those stubs,
 * and a tap or a chosen place is simulated by calling the listener the screen registered.
 */
package com.eldavik.LiveMobileLocation.Wrok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.eldavik.LiveMobileLocation.Activity.PAZ_MainActivity;
import com.eldavik.LiveMobileLocation.Device;
import com.eldavik.LiveMobileLocation.R;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PAZ_LunaMapStreetViewTest {

    /**
     * The permission is granted before the screen is built, and the fix at 48.875, 2.25 is the
     * point the tests below expect for the marker and camera.
     */
    private static void grantLocationWithANetworkFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Device.giveFix(LocationManager.NETWORK_PROVIDER, 48.875, 2.25);
    }

    /** The screen, started with location permission and a network fix, once its map and panorama are ready. */
    private static PAZ_LunaMapStreetView readyScreen() {
        grantLocationWithANetworkFix();
        PAZ_LunaMapStreetView screen = Robolectric.buildActivity(PAZ_LunaMapStreetView.class).setup().get();
        // Runs the callbacks that getMapAsync and getStreetViewPanoramaAsync posted to the main
        // looper, so gMap and panorama are handed to the screen before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Delta 0 demands exact equality; each coordinate used here is a sum of powers of two, such as
     * 48.875 = 48 + 7/8, so it is held exactly as a double.
     */
    private static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 0);
        assertEquals(longitude, point.longitude, 0);
    }

    @Test
    public void showsTheMapAndStreetViewFromTheHomeScreen() {
        grantLocationWithANetworkFix();
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        home.findViewById(R.id.btn_MapStreetView).performClick();
        PAZ_LunaMapStreetView screen = Device.next(home, PAZ_LunaMapStreetView.class);
        // Idling comes after the screen is obtained, since only then are its map and panorama
        // callbacks queued.
        shadowOf(Looper.getMainLooper()).idle();

        // The stub GoogleMap keeps markers in the order they were added, so get(0) is the first
        // marker the screen placed.
        Marker marker = screen.gMap.getMarkers().get(0);
        assertAt(48.875, 2.25, marker.getPosition());
        // The stub icon records only its hue, so green here means exactly 120.
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, marker.getIcon().hue, 0);
        assertAt(48.875, 2.25, screen.gMap.getCameraPosition().target);
        assertTrue(screen.gMap.isTrafficEnabled() && screen.gMap.isBuildingsEnabled());
        assertTrue(screen.panorama.isStreetNamesEnabled() && screen.panorama.isUserNavigationEnabled());
    }

    @Test
    public void aTapOrAChosenPlaceMovesTheMarkerAndThePanorama() {
        PAZ_LunaMapStreetView screen = readyScreen();

        // The stub map draws nothing to tap, so the tap is made by calling the click listener the
        // screen set.
        screen.gMap.getOnMapClickListener().onMapClick(new LatLng(40.75, -73.5));
        // A count of 1 shows the tap marker replaced the fix marker instead of being added beside
        // it.
        assertEquals(1, screen.gMap.getMarkers().size());
        assertAt(40.75, -73.5, screen.gMap.getMarkers().get(0).getPosition());
        assertAt(40.75, -73.5, screen.panorama.getPosition());

        // The stub Place declares only getLatLng, so this anonymous class is a complete place.
        screen.placeAutocompleteFragment.getOnPlaceSelectedListener().onPlaceSelected(new Place() {
            @Override
            public LatLng getLatLng() {
                return new LatLng(51.5, -0.125);
            }
        });
        // Unlike the tap, a chosen place is also expected to move the camera.
        assertAt(51.5, -0.125, screen.gMap.getCameraPosition().target);
        assertAt(51.5, -0.125, screen.gMap.getMarkers().get(0).getPosition());
        assertAt(51.5, -0.125, screen.panorama.getPosition());
    }

    @Test
    public void theMenuGivesTheMapOrTheStreetViewTheScreenOrGoesBack() {
        PAZ_LunaMapStreetView screen = readyScreen();
        View map = screen.mapFragment.getView();
        View street = screen.streetViewFragment.getView();

        // Heights are read only after layOut, which measures the views again after each menu
        // choice.
        shadowOf(screen).clickMenuItem(R.id.menu_map);
        layOut(map);
        assertTrue(map.getHeight() > 0);
        assertEquals(0, street.getHeight());

        shadowOf(screen).clickMenuItem(R.id.menu_streetview);
        layOut(map);
        assertEquals(0, map.getHeight());
        assertTrue(street.getHeight() > 0);

        // The back item is expected to finish the activity rather than change the layout.
        shadowOf(screen).clickMenuItem(R.id.back);
        assertTrue(screen.isFinishing());
    }

    /**
     * Measures and places the fragment view's parent at exactly 480 by 800 pixels, so child
     * heights show the layout the last menu click left.
     */
    private static void layOut(View fragmentView) {
        View screen = (View) fragmentView.getParent();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
    }

    @Test
    public void withOnlyAGpsFixTheMarkerAndCameraGoThere() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only the GPS provider gets a fix here, so the marker and camera must come from it.
        Device.giveFix(LocationManager.GPS_PROVIDER, 35.625, 139.75);
        PAZ_LunaMapStreetView screen = Robolectric.buildActivity(PAZ_LunaMapStreetView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertAt(35.625, 139.75, screen.gMap.getMarkers().get(0).getPosition());
        assertAt(35.625, 139.75, screen.gMap.getCameraPosition().target);
    }

    @Test
    public void withoutLocationPermissionTheMapGetsNoMarker() {
        // No permission is granted, although a fix exists.
        Device.giveFix(LocationManager.NETWORK_PROVIDER, 48.875, 2.25);
        PAZ_LunaMapStreetView screen = Robolectric.buildActivity(PAZ_LunaMapStreetView.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The map is still delivered without the permission; only the marker is withheld.
        assertNotNull(screen.gMap);
        assertEquals(0, screen.gMap.getMarkers().size());
    }
}
