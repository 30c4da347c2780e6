/*
 * One fixed int identifier; callers compile its value in directly.
 */
package app.res;

public final class StringArrayIds {
    public static final int stringArrayIdA = 2131755206;
}
