/*
 * Byte array value with content-based equality and hashing.
 */
package util.bytes;

import androidx.annotation.NonNull;

import codec.ConfigDependency;

import java.util.Arrays;
import java.util.Objects;

public final class Bytes {

  public final byte[] data;

  /**
   * Copies the first length bytes into a new array. For example, length 2 of {1,2,3} keeps {1,2}.
   * A negative length or one larger than data.length throws.
   */
  public Bytes(byte[] data, int length) {
    this.data = new byte[length];
    System.arraycopy(data, 0, this.data, 0, length);
  }

  @NonNull
  public static Bytes wrap(@NonNull byte[] data) {
      return new Bytes(Objects.requireNonNull(data,
        "data must be non-null"),
        data.length);
  }

  @Override
  public boolean equals(Object o) {
    // A null argument or any other type gives false; otherwise the arrays are compared element by
    // element.
    if (!(o instanceof Bytes)) {
      return false;
    }
    return Arrays.equals(((Bytes) o).data, data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public String toString() {
    return "Bytes(" + ConfigDependency.encode(data) + ")";
  }
}
