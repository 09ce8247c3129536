/*
 * Tests whether an int equals exactly one; any other value gives false.
 */
package app.util;

public final class ValueChecker {
    public final boolean isOne(int i) {
        return i == 1;
    }
}
