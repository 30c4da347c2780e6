/*
 * Builder behind SignInApi's internal Api descriptor. buildClient returns no client for any input:
 * it ignores every argument and throws NoSuchMethodError. That is an Error rather than an
 * Exception, so catch blocks for Exception do not stop it.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class InternalClientBuilder extends Api.AbstractClientBuilder<SignInClientImpl, Api.ApiOptions.NoOptions> {
    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
