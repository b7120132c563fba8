package logging;

import android.util.Log;

/**
 * Keeps the card flow's log lines and exceptions for the crash reports (here, the log).
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("CrashReporter", message);
    }

    public void logValue(String label, String value) {
        Log.i("CrashReporter", label + value);
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", throwable);
    }
}
