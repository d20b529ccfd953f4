/*
 * Wires the four home buttons to the screens they open. Each click builds an explicit Intent from
 * this activity to the target class and starts it.
 */
package com.eldavik.LiveMobileLocation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.Wrok.PAZ_LunaMapStreetView;

/** The home screen: a button for each screen, and the two "more apps" lists. */
public class PAZ_MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any open() call, or findViewById returns null and setting
		// the listener throws.
		setContentView(R.layout.activity_main);
		open(R.id.btn_TrackNumber, PAZ_CheckLocationActivity.class);
		open(R.id.btn_ISDCode, PAZ_ISDCodeActivity.class);
		open(R.id.btn_MyLocation, PAZ_FinderLocationActivity.class);
		open(R.id.btn_MapStreetView, PAZ_LunaMapStreetView.class);
	}

	/**
	 * The parameter screen is final so the anonymous listener can capture it. A buttonId that is
	 * absent from the layout makes findViewById return null.
	 */
	private void open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(PAZ_MainActivity.this, screen));
			}
		});
	}
}
