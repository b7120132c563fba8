package com.ixleria.sdk.model

import org.json.JSONObject

/**
 * The payment form's data as the platform receives it: each field's name with the value that the
 * user entered or that the form bound to it.
 */
class Payment : JSONObject()
