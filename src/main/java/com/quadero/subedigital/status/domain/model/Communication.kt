package com.quadero.subedigital.status.domain.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.quadero.app.R

class Communication {
    @Keep
    enum class CommunicationError(val errorCode: Int) {
        //Errores de Comunicacion durante OPEN
        APDU_OPEN_CHANNEL_NOT_AID(0x8000),
        APDU_OPEN_CHANNEL_LC_ERROR(0x8001),

        //Errores de Comunicacion durante MOBILEHELLO
        APDU_MOBHELLO_WRONG_KEY_LENGHT(0x8002),
        APDU_MOBHELLO_EXCEPTION(0x8003),

        //Errores de Comunicacion durante VALIDATORHELLO
        APDU_VALHELLO_ERROR_GET_AESKEY(0x8004),
        APDU_VALHELLO_WRONG_LENGHT(0x8005),
        APDU_VALHELLO_WRONG_KEY_LENGHT(0x8006),

        //Errores de Comunicacion durante MOBILEIDENTIFICATION
        APDU_MOBILEIDENTIFICATION_EXCEPTION(0x8007),

        //Errores de Comunicacion durante MOBTRXINIT
        APDU_MOBTRXINIT_EXCEPTION(0x8008),

        //Errores de Comunicacion durante VALTRXINIT
        APDU_VALTRXINIT_WRONG_DATA_SIZE(0x8009),
        APDU_VALTRXINIT_WRONG_APDU_SIZE(0x800A),

        //Errores de Comunicacion durante VALTRXRESULT
        APDU_VALTRXRESULT_WRONG_DATA_SIZE(0x800B),
        APDU_VALTRXRESULT_WRONG_MESSAGE_SIZE(0x800C),

        //Errores de Comunicacion durante VALTRXRESULTACK
        APDU_VALTRXRESULTACK_WRONG_COMMAND_TYPE(0x8500),
        APDU_VALTRXRESULTACK_WRONG_MESSAGE_LEN(0x8501),
        APDU_VALTRXRESULTACK_EXCEPTION(0x8502),
        APDU_UNSOPPORTED_PROTOCOL_VERSION(0x8503),

        //Errores de Comunicacion durante MOBTRXACK
        APDU_MOBTRXACK_EXCEPTION(0x8600),

        //Confirmacion final, Estado exitoso.
        SUCCESS(0x9000),

        //Error al des-encapsular la trama
        APDU_UNWRAP_ERROR(0x9999)

    }

    /**
     * Codigos de resultado del validador, en hexadecimal.
     */
   @Keep
   enum class ValidatorResult(val hexStrResultCode: String){
       //Errores internos
       M_ERROR_PARSE("8000"),
       /**
        * The same digits mean something different in CommunicationError: "8001" here is
        * M_ERROR_NO_DATA, while 0x8001 there is APDU_OPEN_CHANNEL_LC_ERROR.
        */
       M_ERROR_NO_DATA("8001"),
       M_ERROR_LEN_NOT_VALID("8002"),
       M_ERROR_PADDING_NOT_VALID("8003"),
       M_ERROR_CRC_NOT_VALID("8004"),
       M_ERROR_CMD_NOT_VALID("8005"),
       M_ERROR_TRX_INIT_DATA_NOT_VALID("8006"),
       M_ERROR_UPDATED_DRAVITRA_NULL("8007"),
       M_ERROR_VALTRXRESULTDATA_NULL("8008"),



       //Errores de validados con respecto al token en el medio de pago movil
       T_ERROR_TOKEN_LEN("8009"),
       T_ERROR_INVALID_TOKEN("800A"),
       T_ERROR_TOKEN_NOT_AVAILABLE_USES("800B"),
       T_ERROR_TOKEN_EXPIRED("800C"),
       T_ERROR_TOKEN_NOT_CREDIT("800D"),
       T_ERROR_TOKEN_BLOCKED("800E"),
       T_ERROR_TOKEN_SUSPENDED("800F"),



       //Errores del protocolo seguro
       P_ERROR_INCORRECT_LEN("8500"),
       P_ERROR_NOT_VALID_CLA("8501"),
       P_ERROR_NOT_VALID_INS("8502"),
       P_ERROR_NOT_VALID_DATA("8503"),
       P_ERROR_NOT_SECURITY_KEYS("8504"),
       P_ERROR_INVALID_CRC("8505"),
       P_ERROR_NOT_OPERATION_PARAMETERS("8506"),
       P_STATUS_NOT_VALID("8507"),



       //Confirmacion final, Estado exitoso.
       SUCCESS("9000"),



       //Errores internos
       I_ERROR_NO_SESSION_KEY ( "E5F0" ),
       /**
        * These codes are uppercase hex strings, so plain string equality will not match a
        * lowercase "e5f0".
        */
       I_ERROR_CRC_PACKAGE_MISMATCH( "E5F1" ),
       I_ERROR_HMAC_ERR( "E5F2" ),
       I_ERROR_RESYNCHRONIZE_REQUIRED( "E5F3" ),
       I_ERROR_INVALID_SALT_VERSION( "E5F4" ),
       EXCEPTION("FFFF")
    }



    /**
     * This is mutable process-wide state. Every caller reads and changes the same values, and they
     * stay set from one run to the next.
     */
    companion object {
       /**
        * Starts as the SUCCESS code. Reassigning it leaves the enum unchanged.
        */
       var successCode = ValidatorResult.SUCCESS.hexStrResultCode
       var pendingCounter = 0

        /**
         * Null means no value is held.
         */
        var optionalCode: Int? = null
        var optionalValue: Int? = null

        var lastCount = 0

        /**
         * Starts at SUCCESS, so state that nobody has set reads as success.
         */
        var currentError: CommunicationError = CommunicationError.SUCCESS

        var validatorResult = ValidatorResult.SUCCESS

        @StringRes
        var undefinedResultResId = R.string.undefined_result
    }
}
