/*
 * Stand-in for the sign-in client (sign-in services are not rebuilt here). It keeps what its
 * builder passes; connect() signs nobody in and tells its connection-failed listener so.
 */
package e1;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import app.signin.SignInClient;
import app.signin.SignInOptions;
import o0.f_2;
import o0.g_2;

public class a_2 implements SignInClient {
    public final Context context;
    public final Looper looper;
    // A switch that its builder always sets.
    public final boolean flag;
    public final com.google.android.gms.common.internal.c_2 clientSettings;
    public final SignInOptions options;
    public final f_2 connectedCallbacks;
    public final g_2 connectionFailedListener;
    public c_2 signInCallbacks;

    public a_2(Context context, Looper looper, boolean flag, com.google.android.gms.common.internal.c_2 clientSettings, SignInOptions options, f_2 connectedCallbacks, g_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.flag = flag;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectedCallbacks = connectedCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    @Override
    public void connect() {
        connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }

    @Override
    public void setSignInCallbacks(c_2 callbacks) {
        signInCallbacks = callbacks;
    }
}
