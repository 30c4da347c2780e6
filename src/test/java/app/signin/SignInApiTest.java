/*
 * Checks under Robolectric that SignInApi's client builder passes its arguments into a
 * SignInClientImpl unchanged. It also checks that null options become
 * SignInOptions.DEFAULT_OPTIONS. It then connects the built client and expects the
 * connection-failed listener to receive a SIGN_IN_REQUIRED result.
 */
package app.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SignInApiTest {
    @Test
    public void clientBuilderBuildsAClientWithTheDefaultOptions() {
        Context context = RuntimeEnvironment.getApplication();
        ClientSettings settings = ClientSettings.createDefault(context);
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle connectionHint) {
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        };
        // The listener is the only way connect() reports its outcome, so failures are collected
        // here for the final assertion.
        final List<ConnectionResult> failures = new ArrayList<>();
        GoogleApiClient.OnConnectionFailedListener listener = new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                failures.add(result);
            }
        };

        // The fourth argument is the API options; passing null is what makes the builder fall back
        // to the default options asserted below.
        SignInClientImpl built = SignInApi.clientBuilder.buildClient(context, Looper.getMainLooper(), settings, null, callbacks, listener);

        assertSame(SignInOptions.DEFAULT_OPTIONS, built.options);
        assertSame(context, built.context);
        assertSame(Looper.getMainLooper(), built.looper);
        assertSame(settings, built.clientSettings);
        assertSame(callbacks, built.connectedCallbacks);
        built.connect();
        // get(0) throws if nothing was reported. The client shown calls the listener inside
        // connect(), so the result is already there and no looper needs idling.
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, failures.get(0).getErrorCode());
    }
}
