/*
 * Holds one fixed int identifier as a compile-time constant that callers inline.
 */
package app.res;

public final class DrawableIds {
    public static final int drawableIdA = 2131165259;
}
