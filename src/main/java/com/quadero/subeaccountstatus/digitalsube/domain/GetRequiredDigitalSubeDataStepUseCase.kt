/*
 * Works out which digital card setup step the user still needs by chaining two repository lookups.
 * It first fetches the digital card data. Unless that data is the WithoutCard state, it returns
 * NothingRequired with both flags false and never calls the registration repository. Only in the
 * WithoutCard case does it fetch registration status and derive the step, the beneficiary flag and
 * the main-card flag from it. A failure in either lookup is logged and its repository error is
 * returned unchanged.
 */
package com.quadero.subeaccountstatus.digitalsube.domain

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import card.registration.CardRegistrationStatusRepository
import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus
import com.quadero.subeaccountstatus.common.data.model.SubeAccountStatus.RequiredSubeStep
import com.quadero.subedigital.common.data.model.SubeDigitalData
import draviTra.DraviTraRepository

class GetRequiredDigitalSubeDataStepUseCase(
    private val subeAccountRepository: CardRegistrationStatusRepository,
    private val subeDigitalDataRepository: DraviTraRepository
) {

    suspend operator fun invoke(): RepositoryResult<SubeAccountStatus> {
        // The second lookup runs only after this result is known, so the two calls are sequential.
        return when (val subeDataResult = subeDigitalDataRepository.fetchDraviTraV6(null)) {
            is SuccessResult -> {
                // Any success value other than WithoutCard means nothing is required, and both
                // boolean fields are fixed to false here.
                if (subeDataResult.value !is SubeDigitalData.KnownState.CardDataNotAvailable.WithoutCard) {
                    SuccessResult(
                        SubeAccountStatus(
                            RequiredSubeStep.NothingRequired,
                            false,
                            false
                        ),
                        null
                    )
                } else {
                    when (val accountResult = subeAccountRepository.getRegistrationStatus()) {
                        is SuccessResult -> {
                            val subeStepData = RequiredSubeStep.getRequiredSubeStepData(
                                accountResult.value.userStatus,
                                accountResult.value.selbeRen
                            )
                            val beneficiary = accountResult.value.beneficiary
                            // Null entries and entries whose mainCard is not true count as false,
                            // so an empty or all-null list gives false.
                            val mainCard = accountResult.value.selbeRen.any { it?.mainCard == true }
                            SuccessResult(
                                SubeAccountStatus(subeStepData, beneficiary, mainCard),
                                null
                            )
                        }
                        is ErrorResult -> {
                            Logger2.error("Error getting SubeStepData")
                            ErrorResult(accountResult.repositoryError)
                        }
                    }
                }
            }
            is ErrorResult -> {
                // The error is rebuilt from the original repository error, so callers can still
                // tell the failure causes apart.
                Logger2.error("Error getting subeDigitalData")
                ErrorResult(subeDataResult.repositoryError)
            }
        }
    }
}
