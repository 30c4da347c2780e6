package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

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
        com.google.android.gms.common.internal.c_2 settings = new com.google.android.gms.common.internal.c_2();
        o0.f_2 callbacks = new o0.f_2() { };
        final List<ConnectionResult> failures = new ArrayList<>();
        o0.g_2 listener = new o0.g_2() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                failures.add(result);
            }
        };

        SignInClient client = (SignInClient) SignInApi.clientBuilder.a(context, Looper.getMainLooper(), settings, null, callbacks, listener);

        e1.a_2 built = (e1.a_2) client;
        assertSame(SignInOptions.DEFAULT_OPTIONS, built.options);
        assertSame(context, built.context);
        assertSame(Looper.getMainLooper(), built.looper);
        assertSame(settings, built.clientSettings);
        assertSame(callbacks, built.connectedCallbacks);
        client.connect();
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, failures.get(0).getErrorCode());
    }
}
