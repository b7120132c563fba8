/*
 * Appends time, tz, priority and message to sb, logs the text through ErrorLog, then throws
 * NullPointerException, so it never returns.
 */
package log.format;

public final class ErrorMessageBuilder {

    public static void appendAndFail(StringBuilder sb, int time, String tz, String priority, String message) {
        sb.append(time);
        sb.append(tz);
        sb.append(priority);
        sb.append(message);
        ErrorLog.log(sb.toString());
        throw null;
    }

}
