package com.eldavik.LiveMobileLocation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appcatalog.CatalogServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the catalog stand-in where stubs/hosts points appcatalog.example, and waits on its answers. */
public final class Catalog {

    /** Serves HTTPS on 443 with the key store that the tests trust (set in pom.xml). */
    public static CatalogServer start() throws Exception {
        return new CatalogServer(443, "stubs/appcatalog/apps.json", System.getProperty("javax.net.ssl.trustStore"),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
    }

    /** Runs the main looper until the condition holds, while the catalog's answer comes in. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }
}
