/*
 * Pairs a selfie check status, one of five states, with a message.
 */
package com.telvania.user.common.data.model.user

data class SelfieStatus(
    val status: Status,
    val message: String
) {
    enum class Status {
        PENDING,
        ON_SUCCESS,
        ON_ERROR,
        RENAPER_UNAVAILABLE_ERROR,
        RENAPER_NOT_MATCH
    }
}
