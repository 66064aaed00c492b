/* Stand-in for Google Play services' connection result (sign-in services are not rebuilt here). */
package com.google.android.gms.common;

public class ConnectionResult {
}
