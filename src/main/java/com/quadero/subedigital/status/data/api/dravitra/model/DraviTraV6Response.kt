/*
 * Models a DraviTra result as a sealed tree. Error responses hold only device data and a status
 * message, while card responses add a code and a card number. The valid card response checks its
 * input in an init block, and so do the card error responses. Each failed check throws a plain
 * Exception, so an object built from bad data fails at construction rather than later.
 */
package com.quadero.subedigital.status.data.api.dravitra.model

import androidx.annotation.Keep
import app.core.isHexString

@Keep
sealed class DraviTraV6Response(
  val deviceData: Long,
  val statusMessage: String,
) {
  /**
   * The three error variants hold the same fields, so only their class tells them apart.
   */
  sealed class DraviTraV6ErrorResponse(deviceData: Long, statusMessage: String) :
    DraviTraV6Response(deviceData, statusMessage) {
    class DraviTraV6NotFoundResponse(deviceData: Long, statusMessage: String) :
      DraviTraV6ErrorResponse(deviceData, statusMessage)

    class DraviTraV6RejectedResponse(deviceData: Long, statusMessage: String) :
      DraviTraV6ErrorResponse(deviceData, statusMessage)

    class DraviTraV6FailedResponse(deviceData: Long, statusMessage: String) :
      DraviTraV6ErrorResponse(deviceData, statusMessage)
  }

  sealed class DraviTraV6CardResponse(
    val code: Int,
    deviceData: Long,
    statusMessage: String,
    val cardNumber: String,
  ) : DraviTraV6Response(deviceData, statusMessage) {

    class DraviTraV6ValidResponse(
      deviceData: Long,
      statusMessage: String,
      digitalSelbeRenNumber: String,
      code: Int,
      val draviTra: DraviTraV6ResponseStructure,
    ) :
      DraviTraV6CardResponse(code, deviceData, statusMessage, digitalSelbeRenNumber) {
      /**
       * A blank card number is checked first. All three hex checks are computed before any throws,
       * then the NFC, account reference and SAPK results are tested in that order, followed by
       * wmkv. Only the first failing check's message is raised.
       */
      init {
        if (digitalSelbeRenNumber.isBlank()) {
          throw Exception("Blank SubeDigital Card Number")
        }
        val isDraviTraNfcValid = draviTra.nfc.hexData.isHexString()
        val isAccountVerificationTokenValid =
          draviTra.qr.accountReferenceHexData.isHexString()
        val isSapkAuthorizationTokenValid = draviTra.qr.sapkHexData.isHexString()
        val wmkv = draviTra.qr.wmkv
        if (!isDraviTraNfcValid) {
          throw Exception("Invalid draviTra.nfc.hexData value")
        }
        if (!isAccountVerificationTokenValid) {
          throw Exception("Invalid draviTra.qr.accountReferenceHexData value")
        }
        if (!isSapkAuthorizationTokenValid) {
          throw Exception("Invalid draviTra.qr.sapkHexData")
        }
        // A wmkv of 0 or any negative number is rejected; 1 is the smallest accepted value.
        if (wmkv < 1) {
          throw Exception("Invalid draviTra.qr.wmkv value")
        }
      }
    }

    sealed class DraviTraV6CardErrorResponse(
      code: Int,
      deviceData: Long,
      statusMessage: String,
      cardNumber: String,
    ) :
      DraviTraV6CardResponse(code, deviceData, statusMessage, cardNumber) {
      /**
       * Runs when an expired, blocked or unknown card response is built; an empty or
       * whitespace-only card number throws an Exception with no message.
       */
      init {
        if (cardNumber.isBlank()) {
          throw Exception()
        }
      }

      class DraviTraV6ExpiredCardResponse(
        code: Int,
        deviceData: Long,
        statusMessage: String,
        cardNumber: String,
      ) :
        DraviTraV6CardErrorResponse(code, deviceData, statusMessage, cardNumber)

      class DraviTraV6BlockedCardResponse(
        code: Int,
        deviceData: Long,
        statusMessage: String,
        cardNumber: String,
      ) :
        DraviTraV6CardErrorResponse(code, deviceData, statusMessage, cardNumber)

      class DraviTraV6UnknownCardResponse(
        code: Int,
        deviceData: Long,
        statusMessage: String,
        cardNumber: String,
      ) :
        DraviTraV6CardErrorResponse(code, deviceData, statusMessage, cardNumber)
    }
  }
}
