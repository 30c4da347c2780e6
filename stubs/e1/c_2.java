/*
 * Stand-in for the sign-in callbacks (sign-in services are not rebuilt here).
 */
package e1;

public interface c_2 {
}
