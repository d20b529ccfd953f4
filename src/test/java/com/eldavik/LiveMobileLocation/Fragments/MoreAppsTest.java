/*
 * Tests the home screen's two "more apps" lists against the server that Catalog starts. With it
 * up, each list shows its apps in order and a tap opens an app's link. With it down, two failure
 * toasts appear and the lists stay empty. Destroying the home screen before the calls fail shows
 * no toast. Catalog.await runs the main looper until its condition holds or about five seconds
 * (200 rounds of 25 ms) pass.
 */
package com.eldavik.LiveMobileLocation.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.Activity.PAZ_MainActivity;
import com.eldavik.LiveMobileLocation.Catalog;
import com.eldavik.LiveMobileLocation.R;

import appcatalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * Casting each child to TextView holds only while the row layout's root is the name view. Only
     * attached children are read.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void theHomeScreenListsEachCategoryAndATapOpensTheApp() throws Exception {
        // The server is started before the home screen so that both list requests find it
        // listening. It is stopped in finally so that a failed assert does not leave port 443
        // bound.
        CatalogServer catalog = Catalog.start();
        try {
            PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
            final RecyclerView newReleases = (RecyclerView) home.findViewById(R.id.rvList1);
            final RecyclerView popular = (RecyclerView) home.findViewById(R.id.rvList2);
            // Waits until both lists have rows, since the catalog answers off the main thread.
            Catalog.await(() -> newReleases.getChildCount() > 0 && popular.getChildCount() > 0);

            assertEquals(Arrays.asList("Compass Pro", "Speed Camera Alert", "Route Planner", "Area Calculator"),
                    names(newReleases));
            assertEquals(Arrays.asList("Caller Name Announcer", "Flashlight", "QR Scanner"), names(popular));
            // The popular list lays out in three columns.
            assertEquals(3, ((GridLayoutManager) popular.getLayoutManager()).getSpanCount());

            // Index 1 of the new releases is Speed Camera Alert, so the tap must open ACTION_VIEW
            // on that app's link.
            newReleases.getChildAt(1).performClick();
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.speedcamera", view.getDataString());
        } finally {
            catalog.stop();
        }
    }

    @Test
    public void withTheCatalogDownTheFailureToastsAndTheListsStayEmpty() throws Exception {
        // No server runs here, so the requests fail.
        PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
        // Two toasts are awaited, one for each list's failed call.
        Catalog.await(() -> ShadowToast.shownToastCount() == 2);

        // The toast carries the failure text, which names the catalog host.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("appcatalog.example"));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvList1)).getChildCount());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvList2)).getChildCount());
    }

    @Test
    public void leavingTheHomeScreenBeforeTheCatalogFailsIsNoCrash() throws Exception {
        // The catalog takes both calls and drops them only once the home screen is gone
        ServerSocket catalog = new ServerSocket(443, 50, InetAddress.getLoopbackAddress());
        // The screen is set up and destroyed while the socket still holds both calls, so their
        // failure comes after the screen is gone.
        Robolectric.buildActivity(PAZ_MainActivity.class).setup().destroy();
        catalog.close();
        // Runs the looper for about a second so that late failure callbacks get their chance to
        // post.
        final long end = System.currentTimeMillis() + 1000;
        Catalog.await(() -> System.currentTimeMillis() > end);

        // No toast means failures arriving after destroy are dropped without showing anything.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
