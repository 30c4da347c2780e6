package app.signin;

import android.content.Context;
import android.os.Looper;

import o0.f_2;
import o0.g_2;

final class InternalClientBuilder extends o0.a_2.a_3<e1.a_2, Object> {
    @Override
    public final o0.a_2.f_2 a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object o, f_2 connectedCallbacks, g_2 connectionFailedListener) {
        // This always throws; this builder never produces a client.
        throw new NoSuchMethodError();
    }
}
