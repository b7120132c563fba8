/*
 * Appends time as decimal text, then tz, priority and message, with no separators.
 */
package log.format;

public final class MessageBuilder {

    public static void appendFields(StringBuilder sb, int time, String tz, String priority, String message) {
        sb.append(time);
        sb.append(tz);
        sb.append(priority);
        sb.append(message);
    }

}
