/*
 * Clicks each of the four home buttons in turn and checks that the started Intent names the
 * expected activity class. The buttons and screens arrays are paired by index.
 */
package com.eldavik.LiveMobileLocation.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.eldavik.LiveMobileLocation.R;
import com.eldavik.LiveMobileLocation.Wrok.PAZ_LunaMapStreetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PAZ_MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_TrackNumber, R.id.btn_ISDCode, R.id.btn_MyLocation, R.id.btn_MapStreetView};
        Class<?>[] screens = {PAZ_CheckLocationActivity.class, PAZ_ISDCodeActivity.class,
                PAZ_FinderLocationActivity.class, PAZ_LunaMapStreetView.class};
        // Each click queues one Intent and getNextStartedActivity removes it, so the i-th read
        // belongs to the i-th click.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
