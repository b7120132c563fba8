package com.ixleria.sdk.callback

import com.ixleria.sdk.exception.LyraException

/**
 * What the app hears of a payment that [com.ixleria.sdk.Lyra.process] ran: its success with the
 * server's answer, or its error, with the answer when the server gave one.
 */
interface LyraHandler {
    fun onSuccess(lyraResponse: LyraResponse)

    fun onError(lyraException: LyraException, lyraResponse: LyraResponse? = null)
}
