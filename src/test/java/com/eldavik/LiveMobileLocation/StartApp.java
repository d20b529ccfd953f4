package com.eldavik.LiveMobileLocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldavik.LiveMobileLocation.Activity.PAZ_MainActivity;

import appcatalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test (surefire's default run leaves it out by its name): launches the
 * home screen under Robolectric, with the catalog stand-in serving, and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CatalogServer catalog = Catalog.start();
        try {
            final PAZ_MainActivity home = Robolectric.buildActivity(PAZ_MainActivity.class).setup().get();
            Catalog.await(() -> shown(home, R.id.rvList1) && shown(home, R.id.rvList2));
            print(home.getWindow().getDecorView());
        } finally {
            catalog.stop();
        }
    }

    private static boolean shown(PAZ_MainActivity home, int listId) {
        return ((RecyclerView) home.findViewById(listId)).getChildCount() > 0;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
