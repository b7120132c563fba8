/*
 * Holds one Bytes value in a final field, with no null check.
 */
package util.bytes;

public final class BytesWrapper {

  public final Bytes bytes;

  public BytesWrapper(Bytes bytes) {
    this.bytes = bytes;
  }
}
