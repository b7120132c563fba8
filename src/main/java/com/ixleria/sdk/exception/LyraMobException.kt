/*
 * Builds LyraException instances from a fixed set of SDK error kinds. Every constructor copies the
 * code, message and technical flag from an ErrorType. Each one can add a DetailErrorType, a
 * free-text detail message or an underlying cause. Detail fields that are not supplied keep the
 * base class defaults: empty strings, and a null cause.
 */
package com.ixleria.sdk.exception

class LyraMobException : LyraException {
  /**
   * Only the base error is set, so the detail code and detail message stay empty.
   */
  constructor(errorType: ErrorType) : super(
    errorCode = errorType.errorCode,
    errorMessage = errorType.errorMessage,
    technicalError = errorType.isTechnicalError
  )

  /**
   * Both the detail code and the detail message come from the DetailErrorType.
   */
  constructor(errorType: ErrorType, detailErrorType: DetailErrorType) : super(
    errorCode = errorType.errorCode,
    errorMessage = errorType.errorMessage,
    detailErrorCode = detailErrorType.detailErrorCode,
    detailErrorMessage = detailErrorType.detailErrorMessage,
    technicalError = errorType.isTechnicalError
  )

  /**
   * Free-text detail with no detail code, so detailErrorCode stays empty while detailErrorMessage
   * holds the given text.
   */
  constructor(errorType: ErrorType, detailErrorMessage: String) : super(
    errorCode = errorType.errorCode,
    errorMessage = errorType.errorMessage,
    detailErrorMessage = detailErrorMessage,
    technicalError = errorType.isTechnicalError
  )

  /**
   * The throwable is passed through as the RuntimeException cause, and both detail fields stay
   * empty.
   */
  constructor(errorType: ErrorType, cause: Throwable) : super(
    errorCode = errorType.errorCode,
    errorMessage = errorType.errorMessage,
    cause = cause,
    technicalError = errorType.isTechnicalError,
  )

  constructor(errorType: ErrorType, detailErrorType: DetailErrorType, cause: Throwable) : super(
    errorCode = errorType.errorCode,
    errorMessage = errorType.errorMessage,
    detailErrorCode = detailErrorType.detailErrorCode,
    detailErrorMessage = detailErrorType.detailErrorMessage,
    cause = cause,
    technicalError = errorType.isTechnicalError,
  )

  /**
   * Each entry fixes the code and message reported to callers. isTechnicalError defaults to true,
   * so only entries that pass false are treated as non-technical.
   */
  enum class ErrorType(
    val errorCode: String,
    val errorMessage: String,
    val isTechnicalError: Boolean = true,
  ) {
    // Only PAYMENT_REFUSED and PAYMENT_CANCELLED pass false. Every other entry, UNEXPECTED_ERROR
    // included, is marked technical.
    INVALID_KEY("MOB_001", "Invalid public key"),

    INITIALIZATION_REQUIRED("MOB_002", "SDK initialization is required before calling process"),

    INVALID_FORMTOKEN("MOB_003", "Invalid formToken"),

    INVALID_FORMTOKEN_VERSION("MOB_004", "Invalid formToken version"),

    NO_SERVER_COMMUNICATION(
      "MOB_005",
      "The connection was lost during the creation of the payment. The status of the transaction is unknown."
    ),

    NO_NETWORK("MOB_006", "Network is not available"),

    INVALID_SERVER_RESPONSE("MOB_007", "Invalid response of Lyra Rest API"),

    PAYMENT_REFUSED("MOB_008", "Payment refused", false),

    PAYMENT_CANCELLED("MOB_009", "Payment cancelled", false),

    SERVER_TIMEOUT_ERROR("MOB_010", "Server timeout error, check IPN"),

    UNKNOWN_API_SERVER_NAME("MOB_011", "Unknown API Server Name"),

    UNKNOWN_ORDER_STATUS("MOB_012", "Unknown Order Status"),

    PAYMENT_CANNOT_BE_CANCELLED("MOB_013", "Payment cannot be cancelled"),

    GOOGLE_PAY_DNA_METADATA_MALFORMED("MOB_014", "Invalid GooglePay metadata from formToken"),

    CARD_PAYLOAD_INFO_ERROR("MOB_015", "Can't access the card info"),

    GOOGLE_MISSING_IN_DNA("MOB_016","This shop doesn't have the Google Pay feature."),

    GOOGLE_PAY_BUTTON_INIT_ERROR("MOB_017","The Google Pay Button can't be initialized."),

    UNEXPECTED_ERROR("MOB_999", "Unexpected error"),
  }

  /**
   * Detail entries carry no technical flag of their own; the flag always comes from the ErrorType
   * they are paired with.
   */
  enum class DetailErrorType(val detailErrorCode: String, val detailErrorMessage: String) {
    CHECKSUM_INVALID("MOB_DETAIL_001", "Checksum is invalid"),
    FORMTOKEN_MALFORMED("MOB_DETAIL_002", "FormToken is malformed"),
    DNA_BASE64("MOB_DETAIL_003", "DNA base64 decoding failed"),
    INVALID_JSON("MOB_DETAIL_004", "Invalid JSON"),
    INVALID_CREATE_PAYMENT_RESPONSE("MOB_DETAIL_005", "Invalid CreatePaymentResponse"),
    /**
     * Shares its name with an ErrorType entry but is a separate constant, with its own detail code
     * and message.
     */
    INVALID_FORMTOKEN_VERSION(
      "MOB_DETAIL_006", "Please use the version get with getFormToken version in createPayment WS"
    ),

    DOMAIN_HOST_NOT_EXIST(
      "MOB_DETAIL_007", "The domain for this platform does not exist. Please contact the support."
    ),

    DOMAIN_HOST_NOT_SECURE(
      "MOB_DETAIL_008", "The domain for this platform does not use HTTPS. Please contact the support."
    ),
  }

}
