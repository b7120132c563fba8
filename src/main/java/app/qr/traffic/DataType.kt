package app.qr.traffic

/**
 * How a TLV's value is written: A, An, Ans as text bytes; B a decimal number as big-endian bytes;
 * Var hex digits as they are; Cn digits filled out on the right with F; N digits padded on the left.
 */
enum class DataType {
    A, An, Ans, B, Var, Cn, N
}
