/*
 * Checks the country-code screen's search in both directions. By name, a country yields its name
 * and code, and an unknown name raises a toast. By code, a code yields its country. The radio
 * buttons swap which input is visible. search fills a field and clicks the search button, and text
 * reads a result view.
 */
package com.eldavik.LiveMobileLocation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.Device;
import com.eldavik.LiveMobileLocation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PAZ_ISDCodeActivityTest {

    /**
     * The result lands in txt_ResultAllCountry and txt_ResultCode, or as a toast when nothing
     * matches.
     */
    private static void search(PAZ_ISDCodeActivity isd, int field, String text) {
        ((AutoCompleteTextView) isd.findViewById(field)).setText(text);
        isd.findViewById(R.id.btn_Search).performClick();
    }

    private static String text(PAZ_ISDCodeActivity isd, int id) {
        return ((TextView) isd.findViewById(id)).getText().toString();
    }

    @Test
    public void findsTheCodeOfACountryFromTheHomeScreen() {
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        home.findViewById(R.id.btn_ISDCode).performClick();
        PAZ_ISDCodeActivity isd = Device.next(home, PAZ_ISDCodeActivity.class);

        // Reached from the home screen, "India" must give 91.
        search(isd, R.id.ac_TextViewCountry, "India");

        assertEquals("Country Name : India", text(isd, R.id.txt_ResultAllCountry));
        assertEquals("ISD Code : 91", text(isd, R.id.txt_ResultCode));
    }

    @Test
    public void byNameEachCountryHasItsOwnCodeAndAnUnknownNameToasts() {
        PAZ_ISDCodeActivity isd = Robolectric.buildActivity(PAZ_ISDCodeActivity.class).setup().get();
        // By default the by-name radio is checked and the code field is GONE.
        assertTrue(((RadioButton) isd.findViewById(R.id.radiobtn_Country)).isChecked());
        assertEquals(View.GONE, isd.findViewById(R.id.ac_TextViewCode).getVisibility());

        search(isd, R.id.ac_TextViewCountry, "United Kingdom");
        assertEquals("Country Name : United Kingdom", text(isd, R.id.txt_ResultAllCountry));
        assertEquals("ISD Code : 44", text(isd, R.id.txt_ResultCode));

        // Atlantis has no entry, and only the toast is checked.
        search(isd, R.id.ac_TextViewCountry, "Atlantis");
        assertEquals("Invalid Country Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byCodeTheCodeFieldIsShownEmptyAndACodeShowsItsCountry() {
        // The 44 typed into the hidden code field before switching must be cleared by the switch.
        PAZ_ISDCodeActivity isd = Robolectric.buildActivity(PAZ_ISDCodeActivity.class).setup().get();
        ((AutoCompleteTextView) isd.findViewById(R.id.ac_TextViewCode)).setText("44");

        ((RadioButton) isd.findViewById(R.id.radiobtn_Code)).performClick();

        // Choosing by-code swaps the visibilities: the country field is GONE and the code field
        // VISIBLE.
        assertEquals(View.GONE, isd.findViewById(R.id.ac_TextViewCountry).getVisibility());
        assertEquals(View.VISIBLE, isd.findViewById(R.id.ac_TextViewCode).getVisibility());
        // The earlier 44 is gone.
        assertEquals("", text(isd, R.id.ac_TextViewCode));
        // The reverse lookup maps 977 back to Nepal.
        search(isd, R.id.ac_TextViewCode, "977");
        assertEquals("Country Name : Nepal", text(isd, R.id.txt_ResultAllCountry));
        assertEquals("ISD Code : 977", text(isd, R.id.txt_ResultCode));
    }
}
