/*
 * Keeps the user's physical card status, ATS status and main card type in three replaying shared
 * flows. The flows are seeded from shared preferences when the object is built and reloaded when a
 * cleanup broadcast arrives. The load methods read JSON from the preferences and fall back to
 * defaults. savePhysicalCardStatus writes a type marker plus the matching JSON and then emits.
 * combinedStatusFlow joins the physical status with the "FISICA" entry of the ATS status.
 */
package com.quadero.subecommons.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.putPreference
import storage.CleanupReceiver
import app.storage2.UserDatabase
import com.quadero.subecommons.api.physical_sube.model.SelbeRen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine

class SubeUserInfo internal constructor(
    private val context: Context,
    internal val userSharedPreferencesManager: UserDatabase
) {
    /**
     * Each flow replays its latest value, the stored one loaded at init until a newer one is
     * emitted, so a later collector starts from it.
     */
    val physicalCardStatusFlow = MutableSharedFlow<PhysicalSelbeRenStatus>(replay = 1)
    val atsStatusFlow = MutableSharedFlow<AtsStatus>(replay = 1)
    val cardTypeFlow = MutableSharedFlow<String>(replay = 1)

    /**
     * combine emits only once both flows hold a value, which init guarantees. The copy is changed,
     * so the WithCard held by physicalCardStatusFlow keeps its own benefitStatus. If there is no
     * "FISICA" entry, the copied benefitStatus stays.
     */
    val combinedStatusFlow = combine(physicalCardStatusFlow, atsStatusFlow) { physicalStatus, atsStatus ->
        when (physicalStatus) {
            is PhysicalSelbeRenStatus.WithCard -> {
                physicalStatus.copy().also {
                    val status = atsStatus.atsStatusDetail["FISICA"]
                    if (status != null) {
                        it.benefitStatus = status
                    }
                }
            }
            else -> { physicalStatus }
        }
    }

    /**
     * This is public because SocialBenefitsRepository serializes the ATS status with it, matching
     * the format loadAtsStatus parses.
     */
    val jsonMapper = Gson()

    init {
        // With replay 1 and no collectors yet, tryEmit stores the value in the replay cache, so
        // the first collector receives it.
        physicalCardStatusFlow.tryEmit(loadPhysicalCardStatus())
        atsStatusFlow.tryEmit(loadAtsStatus())
        // This gives "NONE" when no cards are stored or none has mainCard set to true. List
        // elements may be null, hence the safe call.
        val cardType = loadAvailableSubeCards().firstOrNull { it?.mainCard == true }?.type
        cardTypeFlow.tryEmit(cardType ?: "NONE")
        val intentFilter = IntentFilter("ON_USER_SHARED_PREFERENCES_CLEANUP")
        // UserLoginManager sends the cleanup through the local broadcast manager, so the receiver
        // is registered there.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            CleanupReceiver {
                physicalCardStatusFlow.tryEmit(loadPhysicalCardStatus())
                atsStatusFlow.tryEmit(loadAtsStatus())
                // This re-reads the stored cards, so the card type reflects the cleared storage.
                cardTypeFlow.tryEmit(
                    loadAvailableSubeCards().firstOrNull { it?.mainCard == true }?.type ?: "NONE"
                )
            },
            intentFilter
        )
    }

    /**
     * When the key is absent, the default is an AtsStatus serialized in place: "SIN_TRASPASO" with
     * FISICA and DIGITAL both (false, false). That default is then parsed like stored data.
     */
    fun loadAtsStatus(): AtsStatus {
        return jsonMapper.fromJson(
            userSharedPreferencesManager.preferences.getString(
                "SUBECOMMONS_ATS_STATUS_2",
                jsonMapper.toJson(
                    AtsStatus(
                        "SIN_TRASPASO", mapOf(
                            "FISICA" to BenefitStatus(false, false),
                            "DIGITAL" to BenefitStatus(false, false)
                        )
                    )
                )
            )!!, TypeToken.get(AtsStatus::class.java)
        )
    }

    fun loadAvailableSubeCards(): List<SelbeRen> {
        // When the key is absent, Gson returns null for the null input, and orEmpty turns that
        // into an empty list. SelbeRenListType keeps the element type for Gson.
        return jsonMapper.fromJson<List<SelbeRen>>(
            userSharedPreferencesManager.preferences.getString(
                "SUBECOMMONS_AVAILABLE_SUBE_CARDS",
                null
            ), SelbeRenListType().type
        ).orEmpty()
    }

    fun loadPhysicalCardStatus(): PhysicalSelbeRenStatus {
        // The marker decides which JSON key is parsed. A missing or unrecognised marker gives
        // Unknown.
        return when(userSharedPreferencesManager.preferences.getString(
            "SUBECOMMONS_SUBE_CARD_STATUS_TYPE_5",
            "UNKNOWN")!!) {
            "UPDATING_ACCOUNT" -> {
                PhysicalSelbeRenStatus.UpdatingAccount
            }
            "NO_CARD" -> {
                // This relies on savePhysicalCardStatus having written the JSON for this marker,
                // which it does before writing the marker.
                val json = userSharedPreferencesManager.preferences.getString("SUBECOMMONS_SUBE_USER_STATUS_2", null)!!
                jsonMapper.fromJson(json, TypeToken.get(PhysicalSelbeRenStatus.NoCard::class.java))
            }
            "WITH_CARD" -> {
                val json = userSharedPreferencesManager.preferences.getString("SUBECOMMONS_SUBE_CARD_STATUS_5", null)!!
                jsonMapper.fromJson(json, TypeToken.get(PhysicalSelbeRenStatus.WithCard::class.java))
            }
            else -> {
                PhysicalSelbeRenStatus.Unknown
            }
        }
    }

    /**
     * JSON is written only for NoCard and WithCard. The other cases write just the marker, and any
     * older JSON is then ignored because the marker no longer selects it.
     */
    fun savePhysicalCardStatus(value : PhysicalSelbeRenStatus) {
        val type = when(value) {
            is PhysicalSelbeRenStatus.NoCard -> {
                putPreference(
                    userSharedPreferencesManager.preferences,
                    "SUBECOMMONS_SUBE_USER_STATUS_2",
                    jsonMapper.toJson(value),
                )
                "NO_CARD"
            }
            is PhysicalSelbeRenStatus.Unknown -> {
                "UNKNOWN"
            }
            is PhysicalSelbeRenStatus.UpdatingAccount -> {
                "UPDATING_ACCOUNT"
            }
            is PhysicalSelbeRenStatus.WithCard -> {
                putPreference(
                    userSharedPreferencesManager.preferences,
                    "SUBECOMMONS_SUBE_CARD_STATUS_5",
                    jsonMapper.toJson(value),
                )
                "WITH_CARD"
            }
        }
        putPreference(
            userSharedPreferencesManager.preferences,
            "SUBECOMMONS_SUBE_CARD_STATUS_TYPE_5",
            type
        )
        // Collectors get the new value directly, without re-reading the preferences.
        physicalCardStatusFlow.tryEmit(value)
    }

    /**
     * Subclase que conserva el tipo genérico de la lista para deserializarla con Gson
     */
    class SelbeRenListType : TypeToken<List<SelbeRen>>()
}
