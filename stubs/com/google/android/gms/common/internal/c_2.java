/*
 * Stand-in for Google Play services' client settings (sign-in services are not rebuilt here).
 */
package com.google.android.gms.common.internal;

public class c_2 {
}
