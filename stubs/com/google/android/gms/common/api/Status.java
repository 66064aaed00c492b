/* Stand-in for Google Play services' result status (sign-in services are not rebuilt here). */
package com.google.android.gms.common.api;

public final class Status {
    public static final Status RESULT_SUCCESS = new Status();
}
