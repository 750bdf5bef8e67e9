/*
 * Wraps Google Sign-In as an ActivityResultContract, so an activity can launch the sign-in screen
 * through the Activity Result API and receive the raw result Intent. The client is built once in
 * the constructor, and each launch asks it for a fresh sign-in intent.
 */
package com.evnora.playlet.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleLoginActivityResultContract extends ActivityResultContract<Object,Intent> {
    private final GoogleSignInClient mGoogleSignInClient;

    public GoogleLoginActivityResultContract(Activity activity){
        // Builds on the default sign-in options and adds the account ID, email, basic profile and
        // an ID token for the given server client ID to the request.
        this.mGoogleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                // Request the user's ID
                .requestId()
                // Request authentication to Google to gather the user's email as well
                .requestEmail()
                // Request access to basic profile information like name and photo
                .requestProfile()
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com").build()
        );
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Object input) {
       // The input is ignored, so any value, including null, launches the same sign-in flow.
       return this.mGoogleSignInClient.getSignInIntent();
    }

    @Override
    public Intent parseResult(int resultCode, @Nullable Intent intent) {
        // The result code is not checked and the Intent is returned unchanged, possibly null, so
        // the caller must read the account or the error from it.
        return intent;
    }
}
