/*
 * One fixed int identifier, inlined into callers at compile time.
 */
package app.res;

public final class IntegerIds {
    public static final int integerIdA = 2130968681;
}
