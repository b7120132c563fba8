/*
 * Keeps the SUBE digital card state and the last balance response as JSON in the user store's
 * SharedPreferences, and reads them back. The card state is stored with its JVM class name so
 * getSubeDigitalData can rebuild the exact subclass. If that fails, parseSubeDigitalData reads the
 * same JSON as the legacy V4 compatibility classes and maps it to current ones. A Usable state
 * read back is re-resolved from its NFC hex data and written back at once. The balance is exposed
 * through a replay-one shared flow, seeded at construction from the stored body and re-emitted by
 * updateBalance.
 */
package com.quadero.subedigital.common.data.model

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.quadero.subedigital.R
import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponse
import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponseBody
import com.quadero.subedigital.status.data.api.dravitra.model.NfcDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.QrDraviTraData
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6ResponseStructure
import app.core.putPreference
import android.util.Base64
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.logging.Logger2 as Logger
import app.storage2.UserDatabase

class SubeDigitalDataStorage(
    val context: Context,
    private val userSharedPreferencesManager: UserDatabase
) {
    /**
     * Shared mapper for the card-state JSON; the balance paths build their own Gson instances.
     */
    private val jsonMapper = Gson()

    /**
     * A replay of one lets a collector that subscribes later receive the most recent balance
     * response at once.
     */
    private val balanceResponseFlow: MutableSharedFlow<BalanceResponse?> = MutableSharedFlow(replay = 1)
    val balanceResponseState = balanceResponseFlow.asSharedFlow()

    init {
        // With nothing stored, getString gives null, Gson returns null for a null string, and the
        // elvis substitutes an empty BalanceResponseBody.
        val balanceResponseBody = Gson().fromJson(
            (userSharedPreferencesManager.store as SharedPreferences).getString("SUBE_DIGITAL_BALANCE_RESPONSE_BODY_KEY", null),
            TypeToken.get(BalanceResponseBody::class.java)
        ) ?: BalanceResponseBody()

        // Seeds the flow before any collector exists, so balanceResponseState always replays a
        // value after construction.
        balanceResponseFlow.tryEmit(balanceResponseBody.getBalanceResponse())
    }

    /**
     * App-wide default preferences, separate from the user store; the settings screen's values,
     * such as the balance, live here.
     */
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The balance is kept as a string under a resource key, so "150" yields 150, and a missing
     * entry falls back to "0" and yields 0.
     */
    fun getStoredBalance(): Int {
        val defaultBalance = "0"
        val balanceKey = context.getString(R.string.status__key_balance)
        val balanceValue = preferences.getString(balanceKey, defaultBalance)

        return balanceValue?.toInt()!!
    }

    /**
     * The balance reminder is on when its switch in the settings is on (off by default); the same
     * key that StatusUpdateLambda reads.
     */
    fun isBalanceNotificationEnabled(): Boolean =
        preferences.getBoolean(context.getString(2131951687), false)

    /**
     * The user store, which also keeps the Ed25519 key pair of the last valid trip token.
     */
    val keyPreferences: UserDatabase get() = userSharedPreferencesManager

    /**
     * Stores both halves Base64-encoded, under the keys that DraviTraRepository.getKeyPair reads.
     */
    fun setKeyPair(keyPair: Pair<ByteArray, ByteArray>) {
        // apply() commits asynchronously, so a read made right after this call may still see the
        // old pair.
        keyPreferences.preferences.edit()
            .putString("USER_PUBLIC_KEY_VALUE_KEY", Base64.encodeToString(keyPair.first, Base64.DEFAULT))
            .putString("USER_PRIVATE_KEY_VALUE_KEY", Base64.encodeToString(keyPair.second, Base64.DEFAULT))
            .apply()
    }

    fun getSubeDigitalData(): SubeDigitalData {
        val unknownTypeName = SubeDigitalData.Unknown::class.java.name
        // The type name is the fully qualified class name written by setSubeDigitalData, and
        // defaults to Unknown's name when nothing was saved.
        val typeName = (userSharedPreferencesManager.store as SharedPreferences).getString("SUBE_DIGITAL_DATA_TYPE_KEY", unknownTypeName)!!

        // Class.forName turns the stored name into the Gson target; a missing class or JSON that
        // doesn't fit throws and sends the read to the legacy parser.
        val subeDigitalData: Any = try {
            jsonMapper.fromJson(
                (userSharedPreferencesManager.store as SharedPreferences).getString(
                    "SUBE_DIGITAL_DATA_KEY",
                    jsonMapper.toJson(SubeDigitalData.Unknown())
                ), TypeToken.get(Class.forName(typeName)))!!


        } catch (e: Exception) {
            Logger.debug("SUBEDIGITALDATA: No corresponde con la nueva clase de SubeDigitalData, se intenta parsear con la definición anterior")
            parseSubeDigitalData(this, typeName)
        }


        val refreshedSubeDigitalData: SubeDigitalData =
            try {
                // The cast throws if the first step produced something other than SubeDigitalData,
                // which is also caught and routed to the legacy parser.
                when (val storedData = subeDigitalData as SubeDigitalData) {
                    is SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Usable -> {
                        val hexDataFromNfc = storedData.travelConstraints.nfc.hexData

                        // Only a Usable state is recomputed from its NFC hex data, and the result
                        // is persisted so the next read starts from it.
                        storedData.resolveNewStatus(hexDataFromNfc).also { setSubeDigitalData(it) }
                    }

                    else -> {
                        storedData
                    }
                }
            } catch (e: Exception) {
                Logger.debug("SUBEDIGITALDATA: Al intentar refrescar el estado no se puede matchear el tipo")
                // Retries with the same stored type name, which parseSubeDigitalData rewrites to
                // the V4 class name.
                parseSubeDigitalData(this, typeName)
            }

        Logger.debug("subeDigitalData = $typeName")
        // Gson can leave statusMessage null when the JSON lacks it, so an Unavailable state is
        // always returned with at least an empty message.
        with (refreshedSubeDigitalData) {
            if (this is SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable) {
                if (this.statusMessage == null) {
                    this.statusMessage = ""
                }
            }
        }

        return refreshedSubeDigitalData
    }

    /**
     * Persisting first means the next construction's init replays this same body.
     */
    fun updateBalance(balanceResponseBody: BalanceResponseBody) {
        val balanceResponseBodyStr = Gson().toJson(balanceResponseBody)
        (userSharedPreferencesManager.store as SharedPreferences).putPreference("SUBE_DIGITAL_BALANCE_RESPONSE_BODY_KEY", balanceResponseBodyStr)

        balanceResponseFlow.tryEmit(balanceResponseBody.getBalanceResponse())
    }

    /**
     * Type name and JSON go under two separate keys, and both must be written for
     * getSubeDigitalData to pair them correctly.
     */
    fun setSubeDigitalData(value: SubeDigitalData) {
        val typeName = value::class.java.name
        (userSharedPreferencesManager.store as SharedPreferences).putPreference("SUBE_DIGITAL_DATA_TYPE_KEY", typeName)

        val subeDigitalDataStr = jsonMapper.toJson(value)
        (userSharedPreferencesManager.store as SharedPreferences).putPreference("SUBE_DIGITAL_DATA_KEY", subeDigitalDataStr)
    }

    companion object {
        /**
         * Maps a state saved under the legacy classes to the current hierarchy and never throws on
         * parsing: any failure ends in Unknown.
         */
        fun parseSubeDigitalData(subeDigitalDataStorage: SubeDigitalDataStorage, subeDigitalDataType: String): SubeDigitalData {

            // For example, "com.quadero.subedigital.common.data.model.SubeDigitalData$Unknown"
            // becomes "...model.SubeDigitalDataV4CompatibilityMode$Unknown"; the lowercase
            // "subedigital" in the package is left untouched.
            val typeName = subeDigitalDataType.replace(
                "SubeDigitalData",
                "SubeDigitalDataV4CompatibilityMode"
            )
            val parsedData: Any? =
                try {
                    with (subeDigitalDataStorage) {
                        jsonMapper.fromJson(
                            (userSharedPreferencesManager.store as SharedPreferences).getString(
                                "SUBE_DIGITAL_DATA_KEY",
                                jsonMapper.toJson(SubeDigitalDataV4CompatibilityMode.Unknown())
                            ), TypeToken.get(Class.forName(typeName)))
                    }
                } catch (e: Exception) {
                    Logger.error("No se reconoció la clase a Deserializar ($subeDigitalDataType) REVISAR versionado en SUBE_DIGITAL_DATA_TYPE_KEY:")
                    Logger.error(e)

                    SubeDigitalDataV4CompatibilityMode.Unknown()
                }

            // A null or non-V4 result fails this cast and becomes Unknown, so the mapping below
            // always has a legacy instance.
            val oldSubeDigitalData: SubeDigitalDataV4CompatibilityMode =
                try {
                    parsedData as SubeDigitalDataV4CompatibilityMode
                } catch (e: Exception) {
                    SubeDigitalDataV4CompatibilityMode.Unknown()
                }

            val cardNumber: String
            val balance: Int
            var nfcHexData: String? = null
            with (oldSubeDigitalData) {

                var maybeCardNumber = "6061000000001234"
                var maybeBalance = 0
                // Card number and balance are copied only from card-available states; every other
                // state keeps the initial values, which the branches below ignore.
                if (this is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable) {
                    maybeCardNumber = this.cardNumber
                    maybeBalance = this.balance

                    with (this) {
                        if (this is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable.WithTravelConstraints) {
                            nfcHexData = this.travelConstraints.draviTra
                        }
                    }
                } else {
                    Logger.debug("No se cuenta con Datos de la Tarjeta, no hay DraviTra que devolver")
                }

                cardNumber = maybeCardNumber
                balance = maybeBalance
            }

            // A legacy state with travel constraints becomes Expired, keeping only the card
            // number, the balance and the NFC hex data inside an otherwise zeroed token structure,
            // with "actualizando..." as its message.
            return with (oldSubeDigitalData) {
                when (this) {

                    is SubeDigitalDataV4CompatibilityMode.Unknown ->
                        SubeDigitalData.Unknown()

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataNotAvailable ->
                        SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable(statusMessage = "actualizando...")

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable.WithTravelConstraints ->
                        SubeDigitalData.KnownState.CardDataAvailable.WithTravelConstraints.Expired(
                            cardNumber, balance,
                            DraviTraV6ResponseStructure(
                                0,
                                0,
                                0,
                                0,
                                NfcDraviTraData(nfcHexData!!, 0, 0),
                                QrDraviTraData("00", "00", 0, 0)
                            ),
                            "actualizando..."
                        )

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable.AlreadyInUse ->
                        SubeDigitalData.KnownState.CardDataAvailable.AlreadyInUse(cardNumber = cardNumber, balance = balance, statusMessage = statusMessage)

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataAvailable.Disabled ->
                        SubeDigitalData.KnownState.CardDataAvailable.Disabled(cardNumber = cardNumber, balance = balance, statusMessage = statusMessage)

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataNotAvailable.RegistrationInProgress ->
                        SubeDigitalData.KnownState.CardDataNotAvailable.RegistrationInProgress(statusMessage = statusMessage)

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataNotAvailable.Unavailable ->
                        SubeDigitalData.KnownState.CardDataNotAvailable.Unavailable(statusMessage = statusMessage)

                    is SubeDigitalDataV4CompatibilityMode.KnownState.CardDataNotAvailable.WithoutCard ->
                        SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard(statusMessage = statusMessage)
                }
            }
        }

    }

}
