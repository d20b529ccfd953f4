/*
 * Checks the native ad card on the tracker and ISD screens. With a network, each screen's
 * container is visible and holds a CardView with an AdChoicesView and a call-to-action button.
 * Without an active network, neither screen adds a card. The screens are reached through
 * home-screen clicks and Device.next, and the main looper is idled so that queued work runs before
 * the views are read.
 */
package com.eldavik.LiveMobileLocation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;

import com.eldavik.LiveMobileLocation.Device;
import com.eldavik.LiveMobileLocation.R;
import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void theAdCardShowsOnTheTrackerAndIsdScreens() {
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        home.findViewById(R.id.btn_TrackNumber).performClick();
        Activity tracker = Device.next(home, PAZ_CheckLocationActivity.class);
        home.findViewById(R.id.btn_ISDCode).performClick();
        Activity isd = Device.next(home, PAZ_ISDCodeActivity.class);
        // One idle after both screens are up runs whatever each one posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        for (Activity screen : new Activity[]{tracker, isd}) {
            ViewGroup container = (ViewGroup) screen.findViewById(R.id.native_ad_container);
            assertEquals(View.VISIBLE, container.getVisibility());
            View card = container.getChildAt(0);
            assertTrue(card instanceof CardView);
            // The AdChoicesView must be the first child of ad_choices_container inside the card.
            assertTrue(((ViewGroup) card.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
            // INVISIBLE, not GONE: the button keeps its space in the card but is not drawn.
            assertEquals(View.INVISIBLE, card.findViewById(R.id.native_ad_call_to_action).getVisibility());
        }
    }

    @Test
    public void withNoNetworkNoCardIsAdded() {
        // A null active network is the case that PAZ_MyApplication.isNetworkAvailable reports as
        // no network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> type : new Class[]{PAZ_CheckLocationActivity.class, PAZ_ISDCodeActivity.class}) {
            // Each screen is built directly rather than from the home screen, and the looper is
            // idled before its container is counted.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // A child count of zero means no card was added at all, not merely hidden.
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        }
    }
}
