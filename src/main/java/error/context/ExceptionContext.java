package error.context;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Objects;

import pair.ContextEntry;

/**
 * Represents an exception context operating as a temporary storage
 * for arbitrary objects providing supplemental insight when an
 * exception occurs.
 */
public final class ExceptionContext implements Serializable {

    /**
     * Entries are printed in list order and numbered from 1.
     */
    public final ArrayList<ContextEntry> entries;

    /**
     * Default constructor with no context information
     */
    public ExceptionContext() {
        entries = new ArrayList<>();
    }

    /**
     * Formats the stored context information along with an optional message as a String
     * @param message An optional preamble
     * @return The formatted message
     */
    public String formatMessage(String message) {
        final StringBuilder sb = new StringBuilder(256);
        if (message != null) {
            sb.append(message);
        }
        final ArrayList<ContextEntry> entries = this.entries;
        // With no entries, the result is the message alone, or "" when the message is null.
        if (!entries.isEmpty()) {
            // The newline separates the header only from a non-empty message.
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append("Exception Context:\n");
            int i = 0;
            for (final ContextEntry pair : entries) {
                final String label = pair.getKey();
                final Object value = pair.getValue();
                sb.append("\t[");
                // Pre-increment makes the first entry number 1, e.g. "\t[1:key=value]".
                sb.append(++i);
                sb.append(':');
                sb.append(label);
                sb.append("=");
                // value may be null, which does not have a standard string
                // representation
                try {
                    sb.append(Objects.toString(value)); // Objects.toString(null) -> "null"
                } catch (final Exception e) {
                    sb.append("Exception thrown on toString(): ");
                    final StringWriter stringWriter = new StringWriter();
                    final PrintWriter printWriter = new PrintWriter(stringWriter, true);
                    e.printStackTrace(printWriter);
                    sb.append(stringWriter.getBuffer());
                }
                sb.append("]\n");
            }
            // The closing rule is written only when entries were listed.
            sb.append("---------------------------------");
        }
        return sb.toString();
    }

}
