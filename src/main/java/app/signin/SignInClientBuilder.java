package app.signin;

import android.content.Context;
import android.os.Looper;

import o0.f_2;
import o0.g_2;

final class SignInClientBuilder extends o0.a_2.a_3<e1.a_2, SignInOptions> {
    @Override
    public final o0.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, SignInOptions signInOptions, f_2 connectedCallbacks, g_2 connectionFailedListener) {
        SignInOptions options;
        // A null argument is replaced by DEFAULT_OPTIONS, so the client is never built with null
        // options.
        if (signInOptions == null) {
            options = SignInOptions.DEFAULT_OPTIONS;
        } else {
            options = signInOptions;
        }
        return new e1.a_2(context, looper, true, clientSettings, options, connectedCallbacks, connectionFailedListener);
    }
}
