/*
 * Names the steps of a sequenced exchange, from idle through the sent messages to success or
 * error. isFinalState is true only for STATE_SUCCESS and STATE_ERROR.
 */
package com.quadero.subedigital.status.domain.model

import androidx.annotation.Keep

@Keep
enum class ServiceABTState {
    STATE_INIT_IDLE,
    STATE_MOBHELLO_SENT,
    STATE_MOBILE_IDENTIFICATION_SENT,
    STATE_MOBTRXINIT_SENT,
    STATE_MOBTRXACK_SENT,
    STATE_SUCCESS,
    STATE_ERROR;

    val isFinalState: Boolean
        get() = this == STATE_ERROR || this == STATE_SUCCESS
}
