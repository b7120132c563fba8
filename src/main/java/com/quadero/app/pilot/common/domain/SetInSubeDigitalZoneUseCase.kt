/*
 * Records whether the user is inside the pilot zone by mapping the boolean to a CardState and
 * writing it as a string under IN_PILOT_ZONE_KEY into the shared preferences of the storage's
 * keyPreferences repository.
 */
package com.quadero.app.pilot.common.domain

import android.content.SharedPreferences
import com.quadero.subedigital.common.data.model.CardState
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage
import app.core.putPreference
import app.storage2.UserDatabase as PreferencesRepository

class SetInSubeDigitalZoneUseCase(private val subeDigitalUserInfo: SubeDigitalDataStorage) {
    operator fun invoke(inPilotZone: Boolean) {
        val userLocationVariant = setCardState(inPilotZone)
        setPreference(userLocationVariant, subeDigitalUserInfo.keyPreferences)
    }

    private fun setCardState(inPilotZone: Boolean): CardState {
        // Only Allowed or NotAllowed come from here, so invoke never writes the UNDEFINED string.
        return if (inPilotZone) CardState.Allowed else CardState.NotAllowed
    }

    private fun setPreference(variant: CardState, subeInfoPreferencesRepository: PreferencesRepository) {
        val preferenceValue = when (variant) {
            is CardState.Allowed -> "ALLOWED"
            is CardState.NotAllowed -> "NOT_ALLOWED"
            is CardState.Undefined -> "UNDEFINED"
        }
        (subeInfoPreferencesRepository.sharedPreferences as SharedPreferences)
            .putPreference("IN_PILOT_ZONE_KEY", preferenceValue)
    }
}
