/*
 * Checks the number tracker from input to result screen. A valid number opens
 * PAZ_MobileTrckarActivity with the provider and circle of its series and the device's own fix.
 * Invalid input only toasts. With location off, a settings alert appears but the result still
 * opens. The track helper types a number and clicks the track row, and Device.next starts the
 * requested result screen so its texts can be read.
 */
package com.eldavik.LiveMobileLocation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.Device;
import com.eldavik.LiveMobileLocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PAZ_CheckLocationActivityTest {

    /**
     * Builds the screen on its own, run through setup() to resumed, with no Intent extras.
     */
    private static PAZ_CheckLocationActivity tracker() {
        return Robolectric.buildActivity(PAZ_CheckLocationActivity.class).setup().get();
    }

    /**
     * Clicking the track row is the user's path. Its outcome is a toast, an alert, or a started
     * result screen.
     */
    private static void track(PAZ_CheckLocationActivity tracker, String number) {
        ((EditText) tracker.findViewById(R.id.editText_Mobile)).setText(number);
        tracker.findViewById(R.id.Linear_Track_Number).performClick();
    }

    private static String text(PAZ_MobileTrckarActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void tracksANumberFromTheHomeScreen() {
        // The fix 28.5, 77.25 is what the result's coordinates must show.
        Device.giveFix(LocationManager.GPS_PROVIDER, 28.5, 77.25);
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        home.findViewById(R.id.btn_TrackNumber).performClick();
        PAZ_CheckLocationActivity tracker = Device.next(home, PAZ_CheckLocationActivity.class);

        // 9810 is an AT DL series, so the screen shows Airtel and Delhi Metro. The coordinates
        // asserted are the device fix, not that circle row's 28.6139, 77.2090.
        track(tracker, "9810123456");

        PAZ_MobileTrckarActivity result = Device.next(tracker, PAZ_MobileTrckarActivity.class);
        assertEquals("Mobile No. : 9810123456", text(result, R.id.txt_Mobile));
        assertEquals("Network Provider : Airtel", text(result, R.id.txt_NetworkProvider));
        assertEquals("Location : Delhi Metro", text(result, R.id.txt_Location));
        assertEquals("Latitude : 28.5, Longitude : 77.25", text(result, R.id.txt_Coordinates));
    }

    @Test
    public void fixedSeriesHaveTheirProviderAndNumbersNotFoundShowNoneOfAnEarlierOne() {
        // Only a network-provider fix is given, so every row expects 19.0, 72.75 whatever circle
        // the number belongs to.
        Device.giveFix(LocationManager.NETWORK_PROVIDER, 19.0, 72.75);
        // Each row holds the number, the expected provider and the expected location. 9212 and
        // 9322 fall in 9200-9499, whose series list only a location key. 7999 and 6123 match no
        // series, so their provider and location must read empty.
        String[][] cases = {
                {"9212345678", "Tata Docomo CDMA", "Delhi Metro"},
                {"7999123456", "", ""},
                {"9322345678", "Reliance CDMA", "Mumbai Metro"},
                {"6123456789", "", ""},
                {"9414345678", "BSNL Cellone GSM", "Rajasthan"},
                {"8800123456", "Airtel", "Delhi Metro"}};
        // One tracker serves all rows, and each not-found row follows a found one. A value left
        // from the earlier number would therefore show and fail the row.
        PAZ_CheckLocationActivity tracker = tracker();
        for (String[] c : cases) {
            track(tracker, c[0]);
            PAZ_MobileTrckarActivity result = Device.next(tracker, PAZ_MobileTrckarActivity.class);
            // The number is the assertion message, so a failure names its row.
            assertEquals(c[0], "Network Provider : " + c[1], text(result, R.id.txt_NetworkProvider));
            assertEquals(c[0], "Location : " + c[2], text(result, R.id.txt_Location));
            assertEquals("Latitude : 19.0, Longitude : 72.75", text(result, R.id.txt_Coordinates));
        }
    }

    @Test
    public void wrongNumbersToastAndOpenNothing() {
        // Each case pairs an input with its toast: empty, letters, five digits, and eleven digits.
        String[][] cases = {
                {"", "Please Enter Mobile No."},
                {"abcdefg", "Please Enter Valid Mobile No."},
                {"98101", "Please Enter Valid Mobile No."},
                {"98101234567", "Mobile Number Can not exceed 10 Digits"}};
        for (String[] c : cases) {
            // A fresh tracker per case means getNextStartedActivity sees only this case's click.
            PAZ_CheckLocationActivity tracker = tracker();
            track(tracker, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // Null proves that no result screen was requested.
            assertNull(shadowOf(tracker).getNextStartedActivity());
        }
    }

    @Test
    public void withLocationOffTheSettingsAlertShowsAndTheResultStillOpensForThisNumber() {
        // Both GPS and network providers are disabled, so no fix can be read.
        Device.turnLocationOff();
        PAZ_CheckLocationActivity tracker = tracker();
        track(tracker, "9831123456");
        // The alert does not stop the result: 9831 is an AT KO series, so Airtel and Kolkata Metro
        // still show.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        PAZ_MobileTrckarActivity result = Device.next(tracker, PAZ_MobileTrckarActivity.class);
        assertEquals("Mobile No. : 9831123456", text(result, R.id.txt_Mobile));
        assertEquals("Network Provider : Airtel", text(result, R.id.txt_NetworkProvider));
        assertEquals("Location : Kolkata Metro", text(result, R.id.txt_Location));
    }
}
