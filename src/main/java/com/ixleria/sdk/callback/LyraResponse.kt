package com.ixleria.sdk.callback

import org.json.JSONObject

/**
 * LyraResponse represents the success message provided by the server when performing a payment.
 *
 * It is constructed from response returned by the server and contains the result.
 *
 * Its content is serialized in JSON.
 *
 */
public class LyraResponse internal constructor(private val data: String) : JSONObject(data) {

}
