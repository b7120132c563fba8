/*
 * Result of an unwrap step: a success flag, an ApduError (the status module's LastError) and the
 * unwrapped bytes.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep
import com.quadero.subedigital.status.domain.model.LastError as ApduError

@Keep
data class UnwrapperApduResponse (
    var success: Boolean,
    var protocolError: ApduError,
    var unwrappedApduBytes:ByteArray
)
