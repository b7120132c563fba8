/*
 * Runs a handler that returns a CallbackParams on an AsyncTask worker thread. It then hands the
 * result to the callback on the UI thread: onError or onSuccess depending on isError, followed by
 * onFinally.
 */
package com.ixleria.sdk.client.core

import android.os.AsyncTask

internal class DoAsync(
    val handler: (() -> CallbackParams),
    val callback: GenericCallback?
) : AsyncTask<Void, Void, CallbackParams>() {

    @Deprecated("Deprecated in Java")
    public override fun doInBackground(vararg params: Void?) = handler()

    @Deprecated("Deprecated in Java")
    public override fun onPostExecute(result: CallbackParams) {
        super.onPostExecute(result)

        callback?.also {
            // An error result must carry an exception, and a success result must carry content and
            // a status, or the !! assertions throw.
            if (result.isError) {
                it.onError(
                    exception = result.exception!!,
                    serverResponse = result.content,
                    httpStatus = result.httpStatus
                )
            } else {
                it.onSuccess(
                    serverResponse = result.content!!,
                    httpStatus = result.httpStatus!!,
                    ecsPaymentId = result.ecsPaymentId
                )
            }

            callback.onFinally()
        }
    }
}
