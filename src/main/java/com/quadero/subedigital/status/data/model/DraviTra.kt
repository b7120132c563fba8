/*
 * Turns a fixed-layout hex string into token fields and renders them as text. The hex-string
 * constructor first calls the no-argument constructor, which fills every property with zeros. It
 * then checks the length against the size implied by the leading version byte and, on any
 * mismatch, parses a zero string of the version 0/1 size instead. Fields are cut from fixed hex
 * offsets, and version 2 places one extra byte after the balance limit, shifting every later field
 * by two characters. FixedData, ValidatorControl and TripHistory are value snapshots rebuilt from
 * the current properties on each read, and usefullData joins their text forms.
 */
package com.quadero.subedigital.status.data.model

import app.travel.HexUtils
import app.logging.Logger2 as Logger

/**
 * Properties are mutable and start from the no-argument defaults; only the hex-string constructor
 * fills them from data. firmaTokenBE and firmaHMAC hold 32 bytes by default, and versionFirma
 * stays null unless a version 2 string is parsed.
 */
class DraviTra(
    var tokenVersion: Byte,
    var tokenID: Long,
    var tgcStart: Int,
    private var userIdHash: Int,
    private var hwIdHash: Int,
    var tiempo: Long,
    private var cantidadUsos: Byte,
    private var tipoDeUso: Byte,
    private var limiteDeSaldo: Int,
    private var versionFirma: Byte?,
    private var firmaTokenBE: ByteArray = ByteArray(32),

    // Control Validador
    var limiteDisponible: Int,
    var usosRestantes: Byte,
    // Historico del ultimo viaje
    var historicoRamal: Short,
    var historicoTgc: Int,
    var historicoInterno: Short,
    private var historicoSeccion: Byte,
    private var historicoSentido: Byte,
    var historicoValorTarifa: Int,
    var historicoFechaHoraUso: Long,
    private var historicoIdTS: Short,
    // Firma compartida Validador/BE
    private var firmaHMAC: ByteArray = ByteArray(32),

    var hexValue: String
) {

    /**
     * Every hex-string parse starts from this all-zero state and then overwrites the fields;
     * hexValue keeps DRAVITRA_HEXSTR_DEFAULT_VALUE when this constructor is called directly.
     */
    constructor() : this(
        0, 0L, 0, 0, 0, 0L, 0, 0, 0, null, ByteArray(32),
        0, 0, 0, 0, 0, 0, 0, 0, 0L, 0, ByteArray(32),
        DRAVITRA_HEXSTR_DEFAULT_VALUE
    )


    /**
     * Value snapshot of the backend-set fields, compared field by field, so two snapshots holding
     * the same five values are equal even when they are different objects.
     */
    class FixedData(
        val tokenId: Long,
        val tgcStart: Int,
        val time: Long,
        val totalTrips: Byte,
        val balanceLimit: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FixedData) return false

            if (tokenId != other.tokenId) return false
            if (tgcStart != other.tgcStart) return false
            if (time != other.time) return false
            if (totalTrips != other.totalTrips) return false
            if (balanceLimit != other.balanceLimit) return false

            return true
        }
        // Combines the same fields that equals checks with the usual multiply-by-31 scheme, so
        // equal snapshots hash equally; the Byte field widens to Int before it is added.
        override fun hashCode(): Int {
            var result = tokenId.hashCode()
            result = 31 * result + tgcStart
            result = 31 * result + time.hashCode()
            result = 31 * result + totalTrips
            result = 31 * result + balanceLimit
            return result
        }                  override fun toString(): String {
            val retVal = StringBuilder()
            var sep: Char = '\n'


            retVal.append(" Token ID              = $tokenId")    ; retVal.append(sep)
            retVal.append(" TGC Start             = $tgcStart")   ; retVal.append(sep)
            // Integer division drops the last three digits of time, for example a time of 5432
            // prints as 5.
            retVal.append(" Expires               = ${time/1000}").append(sep)
            retVal.append(" Total Uses            = $totalTrips") ; retVal.append(sep)
            retVal.append(" Total Balance         = $balanceLimit") ; retVal.append(sep)

            return retVal.toString()
        }
    }

    /**
     * Snapshot of what remains on the token, with trips held as a Byte and balance as an Int,
     * compared by value.
     */
    class ValidatorControl(
        val remainingTrips: Byte,
        val remainingBalance: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidatorControl) return false

            if (remainingBalance != other.remainingBalance) return false
            if (remainingTrips != other.remainingTrips) return false

            return true
        }
        /**
         * Hashes the same two fields that equals compares, so equal snapshots give equal hashes.
         */
        override fun hashCode(): Int {
            var result = remainingBalance
            result = 31 * result + remainingTrips
            return result
        }
        override fun toString(): String {
            val retVal = StringBuilder()
            var sep: Char = '\n'

            retVal.append(" Remaining Balance     = $remainingBalance").append(sep)
            retVal.append(" Remaining Trips       = $remainingTrips").append(sep)

            return retVal.toString()
        }
    }

    /**
     * Snapshot of the last-trip record, compared and hashed over all eight values.
     */
    class TripHistory(
        val branch   : Short,
        val tgc      : Int,
        val locationId : Short,
        val section  : Byte,
        val direction: Byte,
        val fareValue: Int,
        val dateTime : Long,
        val idTs     : Short
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TripHistory) return false

            if (branch != other.branch) return false
            if (tgc != other.tgc) return false
            if (locationId != other.locationId) return false
            if (section != other.section) return false
            if (direction != other.direction) return false
            if (fareValue != other.fareValue) return false
            if (dateTime != other.dateTime) return false
            if (idTs != other.idTs) return false

            return true
        }
        override fun hashCode(): Int {
            var result = branch.toInt()
            result = 31 * result + tgc
            result = 31 * result + locationId
            result = 31 * result + section
            result = 31 * result + direction
            result = 31 * result + fareValue
            result = 31 * result + dateTime.hashCode()
            result = 31 * result + idTs.toInt()
            return result
        }

        override fun toString(): String {
            val retVal = StringBuilder()
            var sep: Char = '\n'

            retVal.append(" Branch        = $branch") ; retVal.append(sep)
            retVal.append(" TGC           = $tgc") ; retVal.append(sep)
            // Masking with 0xFFFF prints locationId as unsigned, so a stored Short of -1 shows as
            // 65535, while every other field prints signed.
            retVal.append(" Location ID   = ${0xFFFF and locationId.toInt()}").append(sep)
            retVal.append(" Section       = $section"); retVal.append(sep)
            retVal.append(" Direction     = $direction") ; retVal.append(sep)
            retVal.append(" Fare Value    = $fareValue") ; retVal.append(sep)
            retVal.append(" Date Time     = $dateTime") ; retVal.append(sep)
            retVal.append(" Id Ts         = $idTs") ; retVal.append(sep)

            return retVal.toString()
        }

    }

    /**
     * Each read builds a new FixedData from the current properties, so changes made to the fields
     * appear on the next read. tiempo maps to time and cantidadUsos maps to totalTrips.
     */
    private val fixedData: FixedData
        get() = FixedData(tokenID, tgcStart, tiempo, totalTrips, limiteDeSaldo)

    /**
     * Passes the historico fields in TripHistory's parameter order, so historicoInterno becomes
     * locationId and historicoIdTS becomes idTs.
     */
    private val tripHistoryValues: TripHistory
        get() = TripHistory(historicoRamal,  historicoTgc, historicoInterno,
                            historicoSeccion, historicoSentido, historicoValorTarifa, historicoFechaHoraUso, historicoIdTS)
    /**
     * Argument order matters: usosRestantes fills remainingTrips and limiteDisponible fills
     * remainingBalance.
     */
    private val validatorControlRemainderValues: ValidatorControl
        get() = ValidatorControl(usosRestantes, limiteDisponible)

    /**
     * Read-only public view of the private cantidadUsos.
     */
    val totalTrips: Byte
        get() = cantidadUsos

    /**
     * Concatenates the three snapshots in fixed, remaining and history order, each followed by a
     * dashed separator line.
     */
    val usefullData: String
        get() {
            val fixed = fixedData
            val uRemainder = validatorControlRemainderValues
            val history = tripHistoryValues

            val retVal = fixed.toString() + " ---------------------------------------\n" +
                    uRemainder.toString() + " ---------------------------------------\n" +
                    history.toString() + " ---------------------------------------\n"
            return retVal
        }

    /**
     * Invalid input is not rejected but replaced by zeros, so a failed parse shows up only in the
     * log and in the all-zero field values.
     */
    constructor(draviTraHexString: String) : this()
    {
        // sizeForVersion(1) is 122 bytes, so the fallback is 244 zero characters, long enough for
        // every slice of the version 0/1 layout below.
        val safeSize = sizeForVersion(1) // Safe init value
        var realHexStr = draviTraHexString
        var strTokenVersion = "00"
        // Verifica el largo de la cadena hexStrDraviTra
        if (draviTraHexString.length < DRAVITRA_MINSIZEBYTES * 2
            || draviTraHexString.length % 2 != 0
            || draviTraHexString.length > DRAVITRA_MAXSIZEBYTES * 2
        ) {
            // Odd lengths and lengths outside 244 to 246 characters end here. tokenVersion keeps
            // its default 0, and the zero fallback is parsed as version 0.
            Logger.verbose("Longitud de draviTraHexString incorrecta: longitud = " + draviTraHexString.length.toString() + ", valor = hexStr = 0x" + draviTraHexString)
            realHexStr = "00".repeat(safeSize)
        }
        else {
            // The first byte is the version, and it decides the expected total length.
            strTokenVersion = draviTraHexString.subSequence(0, 2).toString()
            tokenVersion = HexUtils.hexToByte(strTokenVersion) // Determinar length

            // Unknown versions give 0, which never equals a length that passed the check above, so
            // they always fall back to zeros.
            val tokenSize = sizeForVersion(tokenVersion.toInt())

            // A 245-character string passes the first check but matches no version. A version 2
            // byte with 244 characters also fails here, since 123 times 2 is 246.
            if (tokenSize * 2 != draviTraHexString.length) {
                Logger.verbose("Longitud de DraviTra incorrecta: Longitud en bytes del hexStr = " + (draviTraHexString.length / 2).toString() + ", version recibida = " + tokenVersion.toInt().toString())
                // Resetting strTokenVersion makes the version 0/1 branch below parse the zero
                // string. tokenVersion keeps the byte just read, so an input starting with FF
                // leaves tokenVersion at -1.
                realHexStr = "00".repeat(safeSize)
                strTokenVersion = "00"
            }
        }

        // ///// Valores Unicos por Token
        val strTokenID        = realHexStr.subSequence(2, 18).toString()
        // Common header for all versions: tokenID takes 16 hex characters (8 bytes), tgcStart and
        // the two hashes take 8 each, and tiempo takes 10 (5 bytes). One byte each follows for use
        // count and use type, then 8 characters for the balance limit, ending at character 64.
        val strTgcStart       = realHexStr.subSequence(18,26).toString()
        val strUserIdHash     = realHexStr.subSequence(26,34).toString()
        val strHwIdHash       = realHexStr.subSequence(34,42).toString()
        val strTiempo         = realHexStr.subSequence(42,52).toString()
        val strCantidadUsos   = realHexStr.subSequence(52,54).toString()
        val strTipoDeUso      = realHexStr.subSequence(54,56).toString()
        val strLimiteDeSaldo  = realHexStr.subSequence(56,64).toString()
        tokenID       = HexUtils.hexToLong(strTokenID)
        tgcStart      = HexUtils.hexToInt(strTgcStart)
        userIdHash    = HexUtils.hexToInt(strUserIdHash)
        hwIdHash      = HexUtils.hexToInt(strHwIdHash)
        // tiempo comes from a 5-byte field and goes through hexToMillis, as does the history date
        // further down.
        tiempo        = HexUtils.hexToMillis(strTiempo)
        cantidadUsos  = HexUtils.hexToByte(strCantidadUsos)
        tipoDeUso     = HexUtils.hexToByte(strTipoDeUso)
        limiteDeSaldo = HexUtils.hexToInt(strLimiteDeSaldo)

        // Locals are declared lateinit so the matching version branch can assign them; each of the
        // two layout branches sets all of them before they are read below.
        lateinit var strFirmaTokenBE: String
        lateinit var strLimiteDisponible: String
        lateinit var strUsosRestantes: String
        lateinit var strHistoricoRamal: String
        lateinit var strHistoricoTgc: String
        lateinit var strHistoricoInterno: String
        lateinit var strHistoricoSeccion: String
        lateinit var strHistoricoSentido: String
        lateinit var strHistoricoValorTarifa: String
        lateinit var strHistoricoFechaHoraUso: String
        lateinit var strHistoricoIdTS: String
        lateinit var strFirmaHMAC: String
        lateinit var versionFirmaStr: String

        // The two characters are parsed as a hex byte.
        when(strTokenVersion.toInt(16))
        {
            // Versions 0 and 1 share one layout: the 32-byte backend signature at 64..128, then
            // validator control, then history, then the 32-byte HMAC ending at character 244,
            // which is 122 bytes.
            0, 1 -> {
                strFirmaTokenBE         = realHexStr.subSequence(64, 128).toString()
                strLimiteDisponible     = realHexStr.subSequence(128, 136).toString()
                strUsosRestantes        = realHexStr.subSequence(136, 138).toString()
                strHistoricoRamal       = realHexStr.subSequence(138, 142).toString()
                strHistoricoTgc         = realHexStr.subSequence(142, 150).toString()
                strHistoricoInterno     = realHexStr.subSequence(150, 154).toString()
                strHistoricoSeccion     = realHexStr.subSequence(154, 156).toString()
                strHistoricoSentido     = realHexStr.subSequence(156, 158).toString()
                strHistoricoValorTarifa = realHexStr.subSequence(158, 166).toString()
                strHistoricoFechaHoraUso= realHexStr.subSequence(166, 176).toString()
                strHistoricoIdTS        = realHexStr.subSequence(176, 180).toString()
                strFirmaHMAC            = realHexStr.subSequence(180, 244).toString()
                versionFirma            = null
            }
            // Version 2 inserts a one-byte signature version at 64..66, so each later field starts
            // two characters later and the HMAC ends at 246, which is 123 bytes.
            2 ->{
                versionFirmaStr         = realHexStr.subSequence(64, 66).toString()
                strFirmaTokenBE         = realHexStr.subSequence(66, 130).toString()
                strLimiteDisponible     = realHexStr.subSequence(130, 138).toString()
                strUsosRestantes        = realHexStr.subSequence(138, 140).toString()
                strHistoricoRamal       = realHexStr.subSequence(140, 144).toString()
                strHistoricoTgc         = realHexStr.subSequence(144, 152).toString()
                strHistoricoInterno     = realHexStr.subSequence(152, 156).toString()
                strHistoricoSeccion     = realHexStr.subSequence(156, 158).toString()
                strHistoricoSentido     = realHexStr.subSequence(158, 160).toString()
                strHistoricoValorTarifa = realHexStr.subSequence(160, 168).toString()
                strHistoricoFechaHoraUso= realHexStr.subSequence(168, 178).toString()
                strHistoricoIdTS        = realHexStr.subSequence(178, 182).toString()
                strFirmaHMAC            = realHexStr.subSequence(182, 246).toString()
                versionFirma        = HexUtils.hexToByte(versionFirmaStr)

            }
            else -> {
                Logger.error("Version de DraviTra recibida " + strTokenVersion.toInt().toString() + " no tiene definiciones para parseo")
            }
        }


        // ///// Token
        // Firma token hecha por BE
        firmaTokenBE = HexUtils.hexToBytes(strFirmaTokenBE)
        // ///// Control Validador
        limiteDisponible = HexUtils.hexToInt(strLimiteDisponible)
        usosRestantes = HexUtils.hexToByte(strUsosRestantes)
        // ///// Historico
        historicoRamal = HexUtils.hexToShort(strHistoricoRamal)
        historicoTgc = HexUtils.hexToInt(strHistoricoTgc)
        historicoInterno = HexUtils.hexToShort(strHistoricoInterno)
        historicoSeccion = HexUtils.hexToByte(strHistoricoSeccion)
        historicoSentido = HexUtils.hexToByte(strHistoricoSentido)
        historicoValorTarifa = HexUtils.hexToInt(strHistoricoValorTarifa)
        historicoFechaHoraUso = HexUtils.hexToMillis(strHistoricoFechaHoraUso)
        historicoIdTS = HexUtils.hexToShort(strHistoricoIdTS)
        // ///// Firma compartida Validador/BE
        firmaHMAC = HexUtils.hexToBytes(strFirmaHMAC)

        // hexValue stores the string actually parsed, so after a fallback it holds the zero string
        // rather than the caller's input.
        hexValue = realHexStr
    }

    /**
     * Dumps every field, grouped as backend data, validator control, last-trip history and shared
     * signature, after the raw hex.
     */
    override fun toString(): String {
        val retVal = StringBuilder(
            " \n  \n =======================================\n           DraviTra.toString()         \n =======================================\n"
        )

        var sep: Char = '\n'

        retVal.append(" hexValue = 0x" + hexValue)
        retVal.append("\n =======================================\n  \n")

        // Byte comparison is signed, so a version byte of 0x80 reads as -128 and is rejected like
        // any value above 2. In that case only the raw hex is returned.
        if (tokenVersion < 0 || tokenVersion > DRAVITRA_MAXVERSION) return retVal.toString()

        retVal.append(" Datos general BackEnd \n ---------------------------------------\n")
        retVal.append(" TokenVersion          = ").append(tokenVersion).append(sep).append(" TokenID               = ").append(tokenID).append(sep)
        retVal.append(" TgcStart              = ").append(tgcStart).append(sep).append(" UserIdHash            = ").append(userIdHash).append(sep).append(" HwIdHash              = ").append(hwIdHash).append(sep).append(" Tiempo                = ").append(tiempo).append(sep)
        retVal.append(" CantidadUsos          = ").append(cantidadUsos).append(sep).append(" TipoDeUso             = ").append(tipoDeUso).append(sep).append(" LimiteDeSaldo         = ").append(limiteDeSaldo).append(sep).append(" VersionFirma          = ").append(versionFirma).append(sep)
        // Signature arrays are printed as hex through bytesToHex, not as decimal byte values.
        retVal.append(" FirmaTokenBE          = 0x" + HexUtils.bytesToHex(firmaTokenBE))

        retVal.append("\n \n Control Validador \n ---------------------------------------\n")
        retVal.append(" LimiteDisponible      = ").append(limiteDisponible).append(sep).append(" UsosRestantes         = ").append(usosRestantes)

        retVal.append("\n \n Historico de Ultimo Viaje \n ---------------------------------------\n")
        retVal.append(" HistoricoRamal        = ").append(historicoRamal).append(sep).append(" HistoricoTgc          = ").append(historicoTgc).append(sep)
        retVal.append(" HistoricoInterno      = ").append(historicoInterno).append(sep).append(" HistoricoSeccion      = ").append(historicoSeccion).append(sep).append(" HistoricoSentido      = ").append(historicoSentido).append(sep)
        retVal.append(" HistoricoValorTarifa  = ").append(historicoValorTarifa).append(sep).append(" HistoricoFechaHoraUso = ").append(historicoFechaHoraUso).append(sep)

        retVal.append(" HistoricoIdTS         = $historicoIdTS")

        retVal.append("\n \n Firma Compartida Validador/BE \n ---------------------------------------\n")
        retVal.append(" FirmaHMAC             = 0x" + HexUtils.bytesToHex(firmaHMAC))
        retVal.append("\n =======================================\n  \n \n")

        return retVal.toString()
    }

    companion object {
        const val LOG_LEVEL = 3

        // Parametros para VERSION
        const val DRAVITRA_MAXVERSION = 2

        /**
         * Lengths are in bytes: versions 0 and 1 use 122 and version 2 uses 123. The constructor
         * accepts hex strings of twice these lengths.
         */
        const val DRAVITRA_MINSIZEBYTES = 122
        const val DRAVITRA_MAXSIZEBYTES = 123

        const val DRAVITRA_HEXSTR_DEFAULT_VALUE = "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"

        // Largo en bytes del DraviTra segun su version (0 si no se reconoce)
        fun sizeForVersion(version: Int): Int {
            // Maps a version to its byte length; any value other than 0, 1 or 2 gives 0.
            return when(version) {
                0    -> DRAVITRA_MINSIZEBYTES
                1    -> DRAVITRA_MINSIZEBYTES
                2    -> DRAVITRA_MAXSIZEBYTES
                else -> 0
            }
        }
    }

    }
