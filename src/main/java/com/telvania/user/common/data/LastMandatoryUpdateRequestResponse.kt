package com.telvania.user.common.data

import androidx.annotation.Keep

/**
 * Defaults mean no forced update and an empty message until checked.
 */
@Keep
data class LastMandatoryUpdateRequestResponse(
    /** Version code for the request for [mustUpdate] */
    val versionCodeUsedForRequest : Int = 0,
    var mustUpdate: Boolean = false,
    var mustUpdateMessage: String = ""
)
