/*
 * Sign-in client contract: an Api.Client that also connects and takes zad callbacks.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.zad;

public interface SignInClient extends Api.Client {
    void connect();

    void setSignInCallbacks(zad callbacks);
}
