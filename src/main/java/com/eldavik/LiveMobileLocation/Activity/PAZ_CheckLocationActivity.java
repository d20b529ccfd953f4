/*
 * Takes a mobile number typed by the user, checks it, and resolves its first four digits against
 * the series tables in PAZ_SeriesViseAllList to a network provider, company and location. It hands
 * those results, the raw number and the device's GPS coordinates to PAZ_MobileTrckarActivity
 * through static fields of PAZ_APPConstants, then starts that screen. A tap on the track view runs
 * Linear_Track_Number, which validates the number and calls getInfo; getInfo relies on
 * checkIfFixed, getNetProvider and getLocation. Separately, when the device is online at creation,
 * a native ad is loaded into nativeAdContainer, bound by viewNative once it arrives, and released
 * in onDestroy.
 */
package com.eldavik.LiveMobileLocation.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.util.PAZ_APPConstants;
import com.eldavik.LiveMobileLocation.util.PAZ_GPSAllCheckar;
import com.eldavik.LiveMobileLocation.util.PAZ_SeriesViseAllList;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class PAZ_CheckLocationActivity extends AppCompatActivity {
	/*for native ads*/
	LinearLayout nativeAdContainer;
	LinearLayout adChoicesContainer;
	NativeAd nativeAd;
	AdChoicesView adChoicesView;
	CardView adView;

	/**
	 * area, latitude and longitude are filled by getLocation from the matched location row as a
	 * side effect; they are separate from the GPS coordinates written to PAZ_APPConstants.
	 */
	String area = "";
	String companyName = "";//company name
	int index = 0;
	String latitude = "";
	/**
	 * These fields reference the static tables of PAZ_SeriesViseAllList; phoneNumber is a
	 * whitespace-separated token stream that getInfo scans.
	 */
	String location[][] = PAZ_SeriesViseAllList.location;
	String locationName = "";//location
	String longitude = "";
	String netWorkProvider[][] = PAZ_SeriesViseAllList.netWorkProvider;
	String networkProviderName = "";//network provider
	String phoneNumber = PAZ_SeriesViseAllList.phoneNumber;
	/**
	 * Tells whether the last lookup in getInfo found a provider; getInfo resets it at the start of
	 * each lookup.
	 */
	boolean result;

	EditText editText_Mobile;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track_location);
		// The input field and click handler are bound before the online check, so the screen works
		// offline with no ad requested.
		findViewby();
		if (isOnline()) {
			// nativeAdContainer is assigned only here, so loadNativeAds must run after this
			// assignment.
			nativeAdContainer = findViewById(R.id.native_ad_container);
			loadNativeAds();
		}
	}
	public void loadNativeAds() {
		try {
			// The ad unit is inflated with attachToRoot false and then added explicitly, so it
			// sits in the container before any ad loads.
			adView = (CardView) getLayoutInflater().inflate(R.layout.rc_native_ad_unit, nativeAdContainer, false);
			nativeAdContainer.addView(adView);
			if (isOnline()) {
				// The container stays hidden until onAdLoaded; if loading fails, onError does
				// nothing and the container remains hidden.
				nativeAdContainer.setVisibility(View.GONE);
				nativeAd = new NativeAd(PAZ_CheckLocationActivity.this, getString(R.string.fb_native));
				nativeAd.setAdListener(new NativeAdListener() {
					public void onError(Ad ad, AdError error) {
					}

					public void onAdLoaded(Ad ad) {
						try {
							// Ignores callbacks for any ad other than the one currently held in
							// nativeAd.
							if (nativeAd == null || nativeAd != ad) {
								return;
							}
							if (adView == null) {
								return;
							}
							// Detaches any earlier registration before viewNative binds the views
							// again.
							nativeAd.unregisterView();
							adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
							adChoicesView = new AdChoicesView(PAZ_CheckLocationActivity.this, nativeAd, true);
							// Index 0 puts the AdChoices icon ahead of any existing children of
							// its container.
							adChoicesContainer.addView(adChoicesView, 0);
							nativeAdContainer.setVisibility(View.VISIBLE);
							viewNative(nativeAd, adView, PAZ_CheckLocationActivity.this);
							nativeAd.setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									if (event.getAction() == MotionEvent.ACTION_DOWN) {
										switch (v.getId()) {

										}
									}
									// Returning false leaves the touch unconsumed, so the ad's own
									// click handling still receives it.
									return false;
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onAdClicked(Ad ad) {

					}

					@Override
					public void onLoggingImpression(Ad ad) {

					}

					@Override
					public void onMediaDownloaded(Ad ad) {

					}
				});
				nativeAd.loadAd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Fills the inflated ad unit with the ad's text, registers the icon, media and call-to-action
	 * views as the clickable parts, and tags each component for the ad SDK. Any failure, such as a
	 * view id missing from the unit, is printed and leaves the unit partly filled.
	 */
	public static void viewNative(NativeAd nativeAd, View view, Context context) {
		try {
			AdIconView nativeAdIcon = view.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
			TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
			MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
			nativeAdMedia.setListener(new MediaViewListener() {
				@Override
				public void onVolumeChange(MediaView mediaView, float v) {
				}

				@Override
				public void onPause(MediaView mediaView) {
				}

				@Override
				public void onPlay(MediaView mediaView) {
				}

				@Override
				public void onComplete(MediaView mediaView) {
				}

				@Override
				public void onEnterFullscreen(MediaView mediaView) {
				}

				@Override
				public void onExitFullscreen(MediaView mediaView) {
				}

				@Override
				public void onFullscreenBackground(MediaView mediaView) {
				}

				@Override
				public void onFullscreenForeground(MediaView mediaView) {
				}
			});
			TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
			Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
			TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
			nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			// INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
			// call to action.
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdBody.setText(nativeAd.getAdBodyText());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdMedia);
			clickableViews.add(nativeAdCallToAction);
			// The whole unit is passed as the ad view, but only the three listed views react to
			// clicks.
			nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);
			NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
			NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
			NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
			NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
			NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getActiveNetworkInfo gives null when there is no default network, which counts as offline.
	 */
	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}


	private void findViewby() {
		editText_Mobile = findViewById(R.id.editText_Mobile);
		findViewById(R.id.Linear_Track_Number).setOnClickListener(new Linear_Track_Number());
	}

	/**
	 * Resolves the number and opens the tracker screen. str must hold at least four characters,
	 * which the click handler guarantees by passing on only lengths 6 to 10.
	 */
	private void getInfo(String str) {
		String prefix = "";
		// Builds the prefix from the first four characters; for example, 9876543210 gives 9876.
		for (int i = 0; i < 4; i++) {
			prefix = prefix + str.charAt(i);
		}
		boolean isFixed = false;
		// Clears earlier results, so a number that matches nothing passes empty strings on.
		networkProviderName = "";
		companyName = "";
		locationName = "";
		result = false;

		// A first digit below '7' skips the table lookup and marks the number as not found, so the
		// provider, company and location fields stay empty.
		if (prefix.charAt(0) < '7') {
			isFixed = true;
			result = false;
		}
		if (!isFixed) {
			// The token stream is scanned to its end, so when the prefix appears more than once,
			// the last match decides the result.
			StringTokenizer st = new StringTokenizer(this.phoneNumber);
			while (st.hasMoreTokens()) {
				if (st.nextToken().equalsIgnoreCase(prefix)) {
					// The token after a matching prefix is its series key.
					String series = st.nextToken();
					// checkIfFixed sorts the prefix by numeric range: 9200 to 9299 gives -2, 9300
					// to 9399 gives -3, 9400 to 9499 gives -4, and anything else gives -5, which
					// falls through to the table lookup.
					index = checkIfFixed(prefix);
					if (index == -1) {
						result = false;
						continue;
					}
					if (index == -2) {
						networkProviderName = "Tata Docomo CDMA";
						companyName = "TATA Teleservices Ltd.";
						// For these fixed ranges, the series token itself is the location key; for
						// example, prefix 9412 yields the BSNL names with the location of its
						// series.
						locationName = getLocation(series);
						result = true;
						continue;
					}
					if (index == -3) {
						networkProviderName = "Reliance CDMA";
						companyName = "Reliance Communication Ltd.";
						locationName = getLocation(series);
						result = true;
						continue;
					}
					if (index == -4) {
						networkProviderName = "BSNL Cellone GSM";
						companyName = "Bharat Sanchar Nigam Ltd.";
						locationName = getLocation(series);
						result = true;
						continue;
					}
					// For other prefixes, such as 9876 giving -5, the series selects a row of
					// netWorkProvider, and one more token is read as the location key.
					index = getNetProvider(series);
					if (index == -1) {
						result = false;
						continue;
					}
					// Rows of netWorkProvider hold the series key, provider name and company name
					// in columns 0, 1 and 2.
					networkProviderName = this.netWorkProvider[index][1];
					companyName = this.netWorkProvider[index][2];
					locationName = getLocation(st.nextToken());
					result = true;
				}
			}
		}
		// A provider match whose location key is absent from the location table still reports
		// success, with Not Found as the location.
		if (result && locationName == null) {
			locationName = "Not Found";
		}
		PAZ_GPSAllCheckar gps = new PAZ_GPSAllCheckar(this);
		PAZ_APPConstants.networkProviderName = networkProviderName;
		PAZ_APPConstants.locationName = locationName;
		// The next screen reads these static fields, so they must be set before startActivity.
		PAZ_APPConstants.mobile=str;
		// Without a location fix, the settings alert is shown and the next screen still starts.
		// The coordinates in PAZ_APPConstants then keep those of an earlier call.
		if (gps.canGetLocation()) {
			PAZ_APPConstants.latitude = gps.getLatitude();
			PAZ_APPConstants.longitude = gps.getLongitude();

		} else {
			gps.showSettingsAlert();
		}

		startActivity(new Intent(getApplicationContext(), PAZ_MobileTrckarActivity.class));
	}

	class Linear_Track_Number implements View.OnClickListener {
		Linear_Track_Number() {
		}

		/**
		 * Checks run in order: empty; all letters or length outside 6 to 13; under 4; over 10.
		 * Only 6 to 10 characters reach getInfo; for example, a 12-digit number passes
		 * isAllValidMobile but the over-10 check stops it.
		 */
		public void onClick(View v) {
			String mobNo = editText_Mobile.getText().toString();
			if (mobNo.equals("")) {
				Toast.makeText(PAZ_CheckLocationActivity.this, "Please Enter Mobile No.",
						Toast.LENGTH_SHORT).show();
			} else if (!isAllValidMobile(mobNo)) {
				Toast.makeText(PAZ_CheckLocationActivity.this, "Please Enter Valid Mobile No.",
						Toast.LENGTH_SHORT).show();
			} else if (mobNo.length() < 4) {
				Toast.makeText(getApplicationContext(),
						"Please Enter at first first 4 digits of your Mobile Number",
						Toast.LENGTH_SHORT).show();
			} else if (mobNo.length() > 10) {
				Toast.makeText(getApplicationContext(),
						"Mobile Number Can not exceed 10 Digits", Toast.LENGTH_SHORT).show();
			} else {
				getInfo(mobNo);
			}
		}
	}

	/**
	 * Rows of location are key, name, latitude and longitude. trimmedLocations is read with the
	 * same index, so both arrays must stay in the same order. Returns null when no row matches.
	 */
	private String getLocation(String str) {
		for (int i = 0; i < this.location.length; i++) {
			if (this.location[i][0].equals(str)) {
				latitude = location[i][2];
				longitude = location[i][3];
				area = PAZ_SeriesViseAllList.trimmedLocations[i];
				return this.location[i][1];
			}
		}
		return null;
	}

	/**
	 * Linear search on the series key in column 0; returns the row index, or -1 when no row
	 * matches.
	 */
	private int getNetProvider(String str) {
		for (int i = 0; i < this.netWorkProvider.length; i++) {
			if (this.netWorkProvider[i][0].equals(str)) {
				return i;
			}
		}
		return -1;
	}

	private int checkIfFixed(String str) {
		// parseInt needs four digit characters; it is only called on a prefix that equalled a
		// token in phoneNumber.
		int prefix = Integer.parseInt(str);
		if (prefix >= 9200 && prefix <= 9299) {
			return -2;
		}
		if (prefix >= 9300 && prefix <= 9399) {
			return -3;
		}
		if (prefix < 9400 || prefix > 9499) {
			return -5;
		}
		return -4;
	}

	private boolean isAllValidMobile(String str) {
		// Rejects text made only of letters and lengths outside 6 to 13; mixed text, such as
		// digits with one letter, passes.
		return !(Pattern.matches("[a-zA-Z]+", str) || str.length() < 6 || str.length() > 13);
	}

	protected void onDestroy() {
		// The ad stays null when the device was offline at creation, so it is destroyed only if
		// one was created.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}
}
