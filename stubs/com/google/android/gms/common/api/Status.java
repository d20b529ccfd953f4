/* Stand-in for Play services' Status, which is not served here. */
package com.google.android.gms.common.api;

public final class Status {
}
