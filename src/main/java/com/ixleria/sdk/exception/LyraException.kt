/*
 * Runtime exception carrying an error code and message, with optional detail code and message, a
 * cause and a technical-error flag.
 */
package com.ixleria.sdk.exception

open class LyraException(
  var errorCode: String,
  var errorMessage: String,
  var detailErrorCode: String = "",
  var detailErrorMessage: String = "",
  cause: Throwable? = null,
  var technicalError: Boolean? = true
) :
  RuntimeException(errorMessage, cause)
