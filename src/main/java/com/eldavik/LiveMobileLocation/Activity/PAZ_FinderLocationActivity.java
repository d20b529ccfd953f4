/*
 * Shows the device's current GPS position as a marker on a Google map and lets the user share a
 * reverse-geocoded address with a map link for those coordinates. bindView, run from onCreate,
 * requests the map and reads the coordinates into latitude and longitude. onMapReady places the
 * marker from those fields, and the share button's btnShare builds its message from
 * getCompleteAddressString and the same fields.
 */
package com.eldavik.LiveMobileLocation.Activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.util.PAZ_GPSAllCheckar;

import java.util.List;
import java.util.Locale;

public class PAZ_FinderLocationActivity extends AppCompatActivity implements OnMapReadyCallback {


	private AdView adView;
	private LinearLayout adViewLayout;
	private InterstitialAd interstitialAd;
	/*for native ads*/
	private LinearLayout nativeAdContainer;
	private NativeAd nativeAd;
	/**
	 * These default to 0.0 and keep that value if GPS gives no fix, so the marker and the shared
	 * link then point at 0,0.
	 */
	double latitude;
	double longitude;
	Geocoder geocoder;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location);

		bindView();

	}


	private void bindView() {
		// The default locale sets the language of the returned address lines.
		geocoder = new Geocoder(this, Locale.getDefault());
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);

		// onMapReady receives the map once it is ready and reads the fields set below.
		mapFragment.getMapAsync(this);
		PAZ_GPSAllCheckar gps = new PAZ_GPSAllCheckar(this);
		if (gps.canGetLocation()) {
			latitude = gps.getLatitude();
			longitude = gps.getLongitude();

		} else {
			gps.showSettingsAlert();
		}

		findViewById(R.id.btnShare).setOnClickListener(new btnShare());
	}



	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Uses the coordinates stored by bindView, or 0.0 if none were read.
		LatLng currentLocation = new LatLng(latitude, longitude);
		googleMap.addMarker(new MarkerOptions().position(currentLocation).title("Current Location"));
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));

		googleMap.getUiSettings().setZoomControlsEnabled(true);
		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setZoomGesturesEnabled(true);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);


	}

	public String getCompleteAddressString() {
		String strAdd = "";
		try {
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			if (addresses != null) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");
				// getMaxAddressLineIndex is 0 for a single line and -1 for none; -1 takes this
				// branch, but the loop then runs zero times.
				if (returnedAddress.getMaxAddressLineIndex() != 0) {
					for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
						strReturnedAddress.append(returnedAddress
								.getAddressLine(i)).append("\n");
					}
				} else {
					if (returnedAddress.getAddressLine(0) != null && !returnedAddress.getAddressLine(0).equals("")) {
						strReturnedAddress.append(returnedAddress
								.getAddressLine(0)).append("\n");
					}

				}
				strAdd = strReturnedAddress.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("",
					"Current loction address, Canont get Address!");
		}
		return strAdd;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	class btnShare implements View.OnClickListener {
		btnShare() {
		}

		public void onClick(View v) {
			StringBuilder sb = new StringBuilder();
			// The address text comes first, followed by a map query link built from the raw
			// coordinates.
			sb.append(getCompleteAddressString()).append("\nhttps://maps.google.com/maps?q=loc:")
					.append(latitude).append(",").append(longitude);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/*");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
			// The chooser lets the user pick any app that accepts shared text.
			startActivity(Intent.createChooser(intent, "Complete Action using"));
		}
	}
}
