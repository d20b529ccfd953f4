/*
 * Shows a Google map and a Street View panorama on one screen, with a place search box that moves
 * both. onCreate finds the three fragments, asks the map and the panorama to load asynchronously
 * and gives both views equal weight. onMapReady stores gMap, marks the device's last known
 * location and installs a click handler. Map clicks and place selections replace the single green
 * marker and move the panorama, which onStreetViewPanoramaReady must have stored first. The
 * options menu rewrites both views' layout weights to favour one of them.
 */
package com.eldavik.LiveMobileLocation.Wrok;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldavik.LiveMobileLocation.R;

public class PAZ_LunaMapStreetView extends AppCompatActivity
        implements OnStreetViewPanoramaReadyCallback, OnMapReadyCallback {

    StreetViewPanorama panorama;

    /**
     * Read only by onActivityResult; the search box here reports selections through
     * PlaceSelectionHandler instead.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    StreetViewPanoramaFragment streetViewFragment;
    LinearLayout.LayoutParams layoutParams;
    SupportMapFragment mapFragment;
    GoogleMap gMap;
    /**
     * The one green marker on the map; each map click or place selection removes it and adds a
     * replacement.
     */
    Marker marker;
    Marker marker1;
    /**
     * Device position from onMapReady; it stays 0.0 when no provider has a last known location,
     * which puts the marker at latitude 0, longitude 0.
     */
    double latitude;
    double longitude;
    /**
     * Coordinates of the place most recently chosen in the search box, also combined into
     * destination for destmap.
     */
    double lati;
    double longi;
    LocationManager locationManager;
    LatLng destination;

    PlaceAutocompleteFragment placeAutocompleteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_streetview);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The map comes from the support fragment manager, while Street View and the search box
        // come from getFragmentManager because they are platform fragments, not support ones.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.g_map);
        mapFragment.getMapAsync(this);
        // Weight 1 on both views splits the layout evenly; onOptionsItemSelected later changes
        // these weights.
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mapFragment.getView().setLayoutParams(layoutParams);

        streetViewFragment = (StreetViewPanoramaFragment)
                getFragmentManager().findFragmentById(R.id.g_map_street);
        streetViewFragment.getStreetViewPanoramaAsync(this);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        streetViewFragment.getView().setLayoutParams(layoutParams);

        placeAutocompleteFragment =
                (PlaceAutocompleteFragment) getFragmentManager().
                        findFragmentById(R.id.place_autocomplete_fragment);

        //Set a handler on place selection for PlaceAutocompleteFragment
        placeAutocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionHandler());
    }

    /*   Manipulates the map
       this callback is triggered when the map is
       ready to be used. This is where we can
       add markers or lines, add listeners or move the camera.
  */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        // Without either location permission the method stops here: gMap is already stored, but no
        // location layer, marker or click handler is set up.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS reading kept as a fallback for the network reading below.
        Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (locationManager != null) {
            Location lastKnownLocation =
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // The network provider's fix is preferred; the GPS one is used only when the network
            // has none.
            if (lastKnownLocation == null) {
                lastKnownLocation = gpsLocation;
            }
            if (lastKnownLocation != null) {
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
            }
        }
        LatLng currentLocation = new LatLng(latitude, longitude);
        // Green and draggable; this is the marker that later clicks replace.
        marker = googleMap.addMarker(new MarkerOptions().
                position(currentLocation).
                icon(BitmapDescriptorFactory.
                        defaultMarker(BitmapDescriptorFactory.HUE_GREEN)).
                draggable(true));
        //Moving the camera to current location
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
        googleMap.setTrafficEnabled(true);

        //for buildings
        googleMap.setBuildingsEnabled(true);
        // Zoom values above the map's maximum are clamped to it.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(25));

        // map type
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        //Animating the camera positing
        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder()
                        .target(currentLocation).zoom(25).bearing(90).tilt(30).build()), null);


        // Setting a click event handler for the map
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                // Clicks are ignored until the panorama is ready, so the marker never moves
                // without Street View following.
                if (panorama == null)
                    return;
                // Removing the old marker first keeps a single marker; the replacement below is
                // not draggable.
                marker.remove();

                //Getting latitude of the clicked location
                double clickedLatitude = latLng.latitude;

                //Getting longitude of the clicked location
                double clickedLongitude = latLng.longitude;
                //Creating a LatLng object for the clicked location
                LatLng destination = new LatLng(clickedLatitude, clickedLongitude);
                // Street View moves to the clicked point itself.
                panorama.setPosition(latLng);
                marker = googleMap.addMarker(new MarkerOptions().
                        position(destination).
                        icon(BitmapDescriptorFactory.
                                defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));

            }
        });

    }


    //Shows the selected destination on the map
    public void destmap() {

        // marker is still null when onMapReady returned early for lack of location permission.
        if (marker != null) {
            marker.remove();
        }
        // Needs gMap from onMapReady and destination from the place handler.
        marker = gMap.addMarker(new MarkerOptions().
                position(destination).
                icon(BitmapDescriptorFactory.
                        defaultMarker(BitmapDescriptorFactory.HUE_GREEN)).
                draggable(true));
        //Moving the camera to the destination
        gMap.moveCamera(CameraUpdateFactory.newLatLng(destination));
        gMap.setTrafficEnabled(true);
        // As in onMapReady, the camera first jumps, then animates to a zoom 25, bearing 90, tilt
        // 30 view of the destination.
        gMap.animateCamera(CameraUpdateFactory.zoomTo(25));

        //Animating the camera positing
        gMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(new CameraPosition.Builder()
                        .target(destination).zoom(25).bearing(90).tilt(30).build()), null);

        // map type
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }


    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // Stored so that map clicks and place selections can move the panorama; until this runs,
        // map clicks are ignored and place selections update only the map.
        this.panorama = panorama;
        this.panorama.setStreetNamesEnabled(true);
        this.panorama.setUserNavigationEnabled(true);
        this.panorama.setPanningGesturesEnabled(true);
        this.panorama.setZoomGesturesEnabled(true);
    }

    /**
     * Receives the place picked in the search box, records its coordinates as destination, redraws
     * the map there through destmap and, once the panorama is ready, moves it too.
     */
    class PlaceSelectionHandler implements PlaceSelectionListener {
        @Override
        public void onPlaceSelected(Place place) {
            lati = place.getLatLng().latitude;
            longi = place.getLatLng().longitude;
            destination = new LatLng(lati, longi);
            destmap();

            if (panorama != null) {
                panorama.setPosition(destination);
            }
        }

        /**
         * Search errors are ignored; the map and panorama keep their current position.
         */
        @Override
        public void onError(Status status) {
        }
    }


    //Attaching the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.map_streetview, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Handling menu item clicks
        int menuItemId = menuItem.getItemId();
        // Layout weights pick the view to enlarge: menu_map gives Street View weight 2 and the map
        // 0, menu_streetview does the opposite, and any other item, back and home included, sets
        // both to 0.
        if (menuItemId == R.id.menu_map) {
            streetViewFragment.getView().setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        } else {
            streetViewFragment.getView().setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        if (menuItemId == R.id.menu_streetview) {
            mapFragment.getView().setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2));
        } else {
            mapFragment.getView().setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        // Both the back item and the home arrow finish through the normal back handling.
        if (menuItemId == R.id.back) {
            super.onBackPressed();

        }
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reads the selected place on RESULT_OK, or the error status on RESULT_ERROR, for results
        // carrying PLACE_AUTOCOMPLETE_REQUEST_CODE.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
            }
        }

    }
}
