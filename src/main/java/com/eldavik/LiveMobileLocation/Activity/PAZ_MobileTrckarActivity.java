/*
 * Fills four labelled text views from the static fields of PAZ_APPConstants, once, at creation.
 * The Intent carries nothing, so the screen shows whatever values were last stored there.
 */
package com.eldavik.LiveMobileLocation.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.util.PAZ_APPConstants;

/** Shows the tracked number's result that PAZ_CheckLocationActivity left in PAZ_APPConstants. */
public class PAZ_MobileTrckarActivity extends AppCompatActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The text views exist only after this layout is set. Later changes to PAZ_APPConstants do
		// not reach a screen that is already open. The doubles print through string concatenation,
		// so 28.5 and 77.25 read "Latitude : 28.5, Longitude : 77.25".
		setContentView(R.layout.activity_mobile_trckar);
		((TextView) findViewById(R.id.txt_Mobile)).setText("Mobile No. : " + PAZ_APPConstants.mobile);
		((TextView) findViewById(R.id.txt_NetworkProvider)).setText("Network Provider : " + PAZ_APPConstants.networkProviderName);
		((TextView) findViewById(R.id.txt_Location)).setText("Location : " + PAZ_APPConstants.locationName);
		((TextView) findViewById(R.id.txt_Coordinates)).setText("Latitude : " + PAZ_APPConstants.latitude
				+ ", Longitude : " + PAZ_APPConstants.longitude);
	}
}
