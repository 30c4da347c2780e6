/*
 * Stand-in for Google Play services' connection-failed listener (sign-in services are not rebuilt
 * here).
 */
package o0;

import com.google.android.gms.common.ConnectionResult;

public interface g_2 {
    void onConnectionFailed(ConnectionResult result);
}
