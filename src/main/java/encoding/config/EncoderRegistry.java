/*
 * Maps a value class to an encoder that accepts that class or any supertype of it, returning the
 * registry's own type T.
 */
package encoding.config;

import encoders.ApduErrorCode;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {

  <U> T registerEncoder(Class<U> valueClass, ApduErrorCode<? super U> encoder);

}
