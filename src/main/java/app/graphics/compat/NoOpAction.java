/*
 * Provides a static method that takes no arguments and does nothing.
 */
package app.graphics.compat;

public final class NoOpAction {
    public static void run() {}
}
