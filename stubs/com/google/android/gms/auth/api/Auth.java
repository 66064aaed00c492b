/*
 * Stand-in for Google sign-in's entry point (sign-in services are not rebuilt here): only what
 * HomeActivity calls. Signing out answers its callback at once with a success Status.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Object GOOGLE_SIGN_IN_API = new Object();
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {
        public PendingStatus signOut(GoogleApiClient client) {
            return new PendingStatus();
        }
    }

    public static final class PendingStatus {
        public void setResultCallback(ResultCallback<Status> callback) {
            callback.onResult(Status.RESULT_SUCCESS);
        }
    }
}
