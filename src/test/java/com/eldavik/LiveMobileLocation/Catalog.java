package com.eldavik.LiveMobileLocation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appcatalog.CatalogServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the catalog stand-in where stubs/hosts points appcatalog.example, and waits on its answers. */
public final class Catalog {

    public static CatalogServer start() throws IOException {
        return new CatalogServer(80, "stubs/appcatalog/apps.json");
    }

    /** Runs the main looper until the condition holds, while the catalog's answer comes in. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }
}
