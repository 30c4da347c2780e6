/*
 * Builds the client for the public sign-in Api. It passes context, looper, settings and both
 * callbacks straight into SignInClientImpl, with the third constructor argument fixed to true.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> {
    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions options;
        // A null options argument falls back to DEFAULT_OPTIONS, so this builder never hands the
        // client null options.
        if (signInOptions == null) {
            options = SignInOptions.DEFAULT_OPTIONS;
        } else {
            options = signInOptions;
        }
        return new SignInClientImpl(context, looper, true, clientSettings, options, connectedCallbacks, connectionFailedListener);
    }
}
