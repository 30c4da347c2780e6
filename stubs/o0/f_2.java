/*
 * Stand-in for Google Play services' connection callbacks (sign-in services are not rebuilt here).
 */
package o0;

public interface f_2 {
}
