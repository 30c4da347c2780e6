/*
 * Stand-in for Google Play services' API description (sign-in services are not rebuilt here):
 * an API's name, the builder of its clients and the key that names them.
 */
package o0;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

public final class a_2<O> {
    // Nothing here reads an API back, so it keeps none of these.
    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
    }

    // Builds the clients of an API whose options are O.
    public abstract static class a_3<T extends f_2, O> {
        public abstract f_2 a(Context context, Looper looper, c_2 clientSettings, O options, o0.f_2 connectedCallbacks, o0.g_2 connectionFailedListener);
    }

    // The options of an API.
    public interface d_2 {
    }

    // A client of an API.
    public interface f_2 {
    }

    // The key that names an API's clients.
    public static final class g_2<C extends f_2> {
    }
}
