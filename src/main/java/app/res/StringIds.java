/*
 * Four consecutive int identifiers, compile-time constants that callers inline, so editing one
 * needs callers recompiled.
 */
package app.res;

public final class StringIds {
    public static final int stringIdA = 2131099686;
    public static final int stringIdB = 2131099687;
    public static final int stringIdC = 2131099688;
    public static final int stringIdD = 2131099689;
}
