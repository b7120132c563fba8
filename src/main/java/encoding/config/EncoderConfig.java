/*
 * Defines the single hook through which a setup object adds encoders to a registry.
 */
package encoding.config;

public interface EncoderConfig {

  void configure(EncoderRegistry<?> registry);

}
