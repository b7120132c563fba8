package app.auth3

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator

/** A key that only an authenticated user may use, for the prompt's crypto object. */
object KeyStoreHelper {

    object Api23 {
        /** AES/CBC/PKCS7Padding keys, as the prompt's cipher uses them. */
        fun createBuilder(alias: String, purposes: Int): KeyGenParameterSpec.Builder =
            KeyGenParameterSpec.Builder(alias, purposes)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

        fun setUserAuthenticationRequired(builder: KeyGenParameterSpec.Builder) {
            builder.setUserAuthenticationRequired(true)
        }

        fun setInvalidatedByBiometricEnrollment(builder: KeyGenParameterSpec.Builder) {
            builder.setInvalidatedByBiometricEnrollment(true)
        }

        fun initGenerator(generator: KeyGenerator, spec: KeyGenParameterSpec) = generator.init(spec)

        fun build(builder: KeyGenParameterSpec.Builder): KeyGenParameterSpec = builder.build()
    }
}
