/*
 * Reports whether the user holds both a physical card and a digital card, and wraps the answer in
 * a SuccessResult. The physical card is judged by the first value of the repository's status flow,
 * and the digital card by a search of the loaded card list.
 */
package com.quadero.app.settings.userpreferences

import app.livedata.SuccessResult
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import com.quadero.subecommons.data.SubeUserInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferencesUseCase
@Inject
constructor(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository,
    private val subeUserInfo: SubeUserInfo
) {

    private fun checkDigitalCardAvailability(): Boolean {
        return subeUserInfo.loadAvailableSubeCards()
            .any {
                // Null entries in the card list count as not digital.
                it?.type == "DIGITAL"
            }
    }

    private suspend fun checkPhysicalCardAvailability(): Boolean {
        return physicalSelbeRenRepository.cardStatusStore
            .map {
                it is PhysicalSelbeRenStatus.WithCard
            }
            .first()
    }

    // True only when the user has both a physical card and a digital card
    suspend operator fun invoke(): SuccessResult<Boolean> {

        // The physical check runs first; when it is false, the card list is never loaded.
        val digitalAvailability = checkPhysicalCardAvailability() && checkDigitalCardAvailability()

        return SuccessResult(digitalAvailability, null)
    }
}
