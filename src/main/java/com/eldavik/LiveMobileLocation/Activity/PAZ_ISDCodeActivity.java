/*
 * Runs a screen that looks up a country's ISD code by name, or a country by its code, and shows a
 * native ad when the device has a network connection. onCreate binds the views and two string
 * arrays, then loads an ad only if online. Country names and codes are held in two arrays matched
 * by index, so both lookups share that pairing. The checked radio button sets searchMode, which
 * picks which input the search button reads. The ad is created in loadNativeAds, shown and bound
 * when its load callback fires, and destroyed in onDestroy.
 */
package com.eldavik.LiveMobileLocation.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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

import java.util.ArrayList;
import java.util.List;

public class PAZ_ISDCodeActivity extends AppCompatActivity {
	RadioGroup radio_Group;
	AutoCompleteTextView ac_TextViewCountry, ac_TextViewCode;
	ArrayAdapter<String> adapterCountry, adapterCode;
	String[] countryName, countryCode;
	TextView txt_ResultAllCountry, txt_ResultCode;
	/**
	 * 1 means search by country name and 2 means search by code. It starts at 1 so the name search
	 * works before any radio button is changed.
	 */
	int searchMode = 1;

	/**
	 * These ad fields stay null when the device starts offline, because loadNativeAds is then
	 * never called.
	 */
	LinearLayout nativeAdContainer;
	LinearLayout adChoicesContainer;
	NativeAd nativeAd;
	AdChoicesView adChoicesView;
	CardView adView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_isd_code);
		// The lookup views and arrays are bound whether or not there is a network, so the search
		// works offline.
		findViewby();

		if (isOnline()) {
			// The container is looked up only here, and loadNativeAds depends on it being set
			// first.
			nativeAdContainer = findViewById(R.id.native_ad_container);
			loadNativeAds();
		}
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, so the null check counts that
	 * case as offline.
	 */
	private boolean isOnline() {
		ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	public void loadNativeAds() {
		try {
			LayoutInflater inflater = getLayoutInflater();
			// The card is inflated with attachToRoot false so the container's layout params apply,
			// then it is added by hand.
			adView = (CardView) inflater.inflate(R.layout.rc_native_ad_unit, nativeAdContainer, false);
			nativeAdContainer.addView(adView);
			if (isOnline()) {
				// The container stays hidden until onAdLoaded makes it visible, so an ad that
				// fails to load leaves no empty card.
				nativeAdContainer.setVisibility(View.GONE);
				String fbNative = getString(R.string.fb_native);
				nativeAd = new NativeAd(this, fbNative);
				nativeAd.setAdListener(new NativeAdListener() {
					@Override
					public void onMediaDownloaded(Ad ad) {
					}

					@Override
					public void onError(Ad ad, AdError error) {
						// Native ad failed to load
					}

					@Override
					public void onAdLoaded(Ad ad) {
						try {
							// Callbacks for any ad other than the current nativeAd are ignored.
							if (PAZ_ISDCodeActivity.this.nativeAd == null || PAZ_ISDCodeActivity.this.nativeAd != ad) {
								return;
							}
							if (adView == null) {
								return;
							}

							// Any earlier view binding is cleared before viewNative registers the
							// card again.
							PAZ_ISDCodeActivity.this.nativeAd.unregisterView();
							adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
							// The AdChoices view is put at index 0 so it comes before any other
							// child of its container.
							adChoicesView = new AdChoicesView(PAZ_ISDCodeActivity.this, PAZ_ISDCodeActivity.this.nativeAd, true);
							adChoicesContainer.addView(adChoicesView, 0);
							nativeAdContainer.setVisibility(View.VISIBLE);
							viewNative(nativeAd, adView, PAZ_ISDCodeActivity.this);
							PAZ_ISDCodeActivity.this.nativeAd.setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View view, MotionEvent motionEvent) {
									if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
										view.getId();
									}
									return false;
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onAdClicked(Ad ad) {
						// Native ad clicked
					}

					@Override
					public void onLoggingImpression(Ad ad) {
						// Native ad impression
					}
				});

				// Request an ad
				nativeAd.loadAd();
			}
		} catch (Exception e) {
			// Setup errors are only printed, not rethrown, so onCreate goes on without an ad.
			e.printStackTrace();
		}
	}


	// Binds the loaded native ad's data to the given ad view
	public static void viewNative(NativeAd nativeAd, View view, Context context) {
		// Any missing view or failed call below throws and is caught, which leaves the card partly
		// filled.
		try {

			AdIconView nativeAdIcon = view.findViewById(R.id.native_ad_icon);
			TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
			TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
			MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
			TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);

			nativeAdMedia.setListener(new MediaViewListener() {
				@Override
				public void onPlay(MediaView mediaView) {

				}

				@Override
				public void onVolumeChange(MediaView mediaView, float v) {

				}

				@Override
				public void onPause(MediaView mediaView) {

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

			TextView socialContext = view.findViewById(R.id.native_ad_social_context);
			Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);

			// Setting the native ad data to the views
			socialContext.setText(nativeAd.getAdSocialContext());
			nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
			// when there is no call to action.
			nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdTitle.setText(nativeAd.getAdvertiserName());
			nativeAdBody.setText(nativeAd.getAdBodyText());
			sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

			// Setting the clickable views
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdIcon);
			clickableViews.add(nativeAdMedia);
			clickableViews.add(nativeAdCallToAction);
			// The whole card is registered, but only the icon, media and button react to clicks.
			nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);

			// Setting tag views
			NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
			NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
			NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
			NativeAdBase.NativeComponentTag.tagView(socialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
			NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@SuppressLint("ResourceType")
	private void findViewby() {
		radio_Group = findViewById(R.id.radioGroup_click);
		ac_TextViewCountry = findViewById(R.id.ac_TextViewCountry);
		ac_TextViewCode = findViewById(R.id.ac_TextViewCode);
		txt_ResultAllCountry = findViewById(R.id.txt_ResultAllCountry);
		txt_ResultCode = findViewById(R.id.txt_ResultCode);

		// Both arrays must be in the same order and at least as long as each other. The code shown
		// with countryCode[i] belongs to countryName[i].
		countryName = getResources().getStringArray(R.array.CountriesList);

		countryCode = getResources().getStringArray(R.array.CountriesCode);

		// The suggestions come from ArrayAdapter's built-in filter as the user types.
		adapterCountry = new ArrayAdapter<String>(PAZ_ISDCodeActivity.this, android.R.layout.simple_spinner_dropdown_item, countryName);
		ac_TextViewCountry.setAdapter(adapterCountry);
		adapterCode = new ArrayAdapter<String>(PAZ_ISDCodeActivity.this, android.R.layout.simple_spinner_dropdown_item, countryCode);
		ac_TextViewCode.setAdapter(adapterCode);

		radio_Group.setOnCheckedChangeListener(new radio_Group());
		findViewById(R.id.btn_Search).setOnClickListener(new btn_Search());
	}

	@Override
	protected void onDestroy() {
		// nativeAd is null if the device was offline at creation or if ad setup failed before the
		// ad was made.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}

	class btn_Search implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			if (searchMode == 1) {
				boolean found = false;
				// The match is exact and case-sensitive, and the loop does not stop at the first
				// hit. If "Chad" sat at index 3 and again at 7, index 7's values would be the ones
				// left showing.
				for (int index = 0; index < countryName.length; index++) {
					if (ac_TextViewCountry.getText().toString().equals(countryName[index])) {
						txt_ResultAllCountry.setText("Country Name : " + countryName[index]);
						txt_ResultCode.setText("ISD Code : " + countryCode[index]);
						found = true;
					}

				}
				// searchMode is always 1 inside this branch, so the country-name message is the
				// one shown.
				if (!found) {
					if (searchMode == 1) {
						Toast.makeText(PAZ_ISDCodeActivity.this, "Invalid Country Name", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PAZ_ISDCodeActivity.this, "Invalid ISD Code", Toast.LENGTH_SHORT).show();
					}
				}

			}

			// If no code matches, nothing is changed or shown. If a code is shared by several
			// countries, the last one in the array wins.
			if (searchMode == 2) {
				for (int index = 0; index < countryCode.length; index++) {
					if (ac_TextViewCode.getText().toString().equals(countryCode[index])) {
						txt_ResultAllCountry.setText("Country Name : " + countryName[index]);
						txt_ResultCode.setText("ISD Code : " + countryCode[index]);
					}
				}
			}

		}
	}

	class radio_Group implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			switch (checkedId) {
				case R.id.radiobtn_Country:
					ac_TextViewCountry.setText("");
					ac_TextViewCountry.setVisibility(View.VISIBLE);
					ac_TextViewCode.setVisibility(View.GONE);
					searchMode = 1;
					ac_TextViewCountry.setInputType(InputType.TYPE_CLASS_TEXT);
					break;

				case R.id.radiobtn_Code:
					ac_TextViewCode.setText("");
					ac_TextViewCode.setVisibility(View.VISIBLE);
					ac_TextViewCountry.setVisibility(View.GONE);
					searchMode = 2;
					// A numeric input type brings up a number keyboard for typing codes.
					ac_TextViewCode.setInputType(InputType.TYPE_CLASS_NUMBER);
					break;
			}
		}
	}
}
