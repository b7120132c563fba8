/*
 * Fetches the card registration status from the repository and reshapes a successful response into
 * a SubeAccountStatus. That status combines three things: the required step derived from the user
 * status and the selbeRen list, the beneficiary taken as is, and whether any card is marked as
 * main. On failure it logs the error and returns only the repository's error, so callers always
 * get a RepositoryResult for SubeAccountStatus.
 */
package com.quadero.subeaccountstatus.physical.domain

import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus
import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusResponse
import app.logging.Logger2
import card.registration.CardRegistrationStatusRepository
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult

class GetRequiredSubeStepDataUseCase(
    private val subeAccountRepository: CardRegistrationStatusRepository,
) {
    suspend operator fun invoke(): RepositoryResult<SubeAccountStatus> {
        return when (val result = subeAccountRepository.getRegistrationStatus()) {
            is SuccessResult -> {
                val apiRegistrationUserPhysicalCard: CardUserRegistrationStatusResponse = result.value

                // The step is chosen from both the user status and the full selbeRen list
                // together, not from the status alone.
                val requiredSubeStepData = SubeAccountStatus.RequiredSubeStep.getRequiredSubeStepData(
                    apiRegistrationUserPhysicalCard.userStatus,
                    apiRegistrationUserPhysicalCard.selbeRen
                )

                val beneficiaryDomain = apiRegistrationUserPhysicalCard.beneficiary

                // Cards may be null in the response; only a non-null main card counts
                val haveAnyMainCard = apiRegistrationUserPhysicalCard.selbeRen.any { it?.mainCard == true }

                val status = SubeAccountStatus(
                    requiredSubeStepData,
                    beneficiaryDomain,
                    haveAnyMainCard
                )
                SuccessResult(status, null)
            }

            is ErrorResult -> {
                Logger2.error("Error getting SubeStepData")
                // A new ErrorResult carries just repositoryError, so the repository's failure
                // reaches the caller under this use case's result type.
                ErrorResult(result.repositoryError)
            }
        }
    }
}
