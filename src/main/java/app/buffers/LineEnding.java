/*
 * Lists three line-terminator choices, CR, CRLF and LF, carrying no other data.
 */
package app.buffers;

public enum LineEnding {
    CR,
    CRLF,
    LF
}
