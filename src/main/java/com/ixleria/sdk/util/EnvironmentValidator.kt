/*
 * Checks that a public key is eight digits, a colon, then testpublickey_ or publickey_ and at
 * least one more character, otherwise throws INVALID_KEY.
 */
package com.ixleria.sdk.util

import com.ixleria.sdk.exception.LyraMobException
import java.util.regex.Pattern

object EnvironmentValidator {

    private fun isValidKey(key: String): Boolean {
        return key.isNotEmpty() &&
                (Pattern.matches("^\\d{8}:testpublickey_.+", key) ||
                        Pattern.matches("^\\d{8}:publickey_.+", key))
    }

    internal fun validatePublicKey(publicKey : String) {
        if (publicKey.isEmpty() || !isValidKey(publicKey)) {
            throw LyraMobException(LyraMobException.ErrorType.INVALID_KEY)
        }
    }

}
