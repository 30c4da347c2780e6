/*
 * Stand-in for the sign-in client (sign-in services are not rebuilt here). It keeps what its
 * builder passes; connect() signs nobody in and tells its connection-failed listener so. It binds
 * to no service, so it is never connected and offers no features.
 */
package app.signin;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zad;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

public class SignInClientImpl implements SignInClient {
    public final Context context;
    public final Looper looper;
    private final boolean requiresSignIn;
    public final ClientSettings clientSettings;
    public final SignInOptions options;
    public final GoogleApiClient.ConnectionCallbacks connectedCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    public zad signInCallbacks;

    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings, SignInOptions options, GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.requiresSignIn = requiresSignIn;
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
    public void setSignInCallbacks(zad callbacks) {
        signInCallbacks = callbacks;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Reports SIGN_IN_REQUIRED to the given callbacks at once, on the calling thread, and
        // binds to nothing. The real Play services client first binds to its service and reports
        // the result of that binding afterwards.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return requiresSignIn;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return null;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }
}
