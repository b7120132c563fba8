/*
 * Asks the card data source for the user's registration status and turns the call outcome into a
 * repository result. A non-null success payload becomes SuccessResult, a null one becomes
 * ErrorResult(EmptyError()), and an API error is passed to the inherited mapResponse.
 */
package card.registration

import app.livedata.ApiResult as ApiError
import app.livedata.RepositoryResult
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.Outcome
import app.livedata.SuccessResult
import app.logging.Logger2
import app.storage2.ApiResponseMapper
import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusResponse
import sube.card.CardUserRegistrationStatusCall
import sube.card.SubeRepository

class CardRegistrationStatusRepository : ApiResponseMapper() {
    /**
     * Has no default and must be set before getRegistrationStatus runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var physicalSubeDataSource: SubeRepository


    suspend fun getRegistrationStatus(): RepositoryResult<CardUserRegistrationStatusResponse> {
        return when (val registrationStatus: Outcome<CardUserRegistrationStatusResponse> =
            physicalSubeDataSource.execute(CardUserRegistrationStatusCall(physicalSubeDataSource))) {
            is ApiSuccess -> {
                val result = registrationStatus.value
                // Logging runs before the null check, so a null payload logs null for both fields.
                Logger2.debug("SUBE userStatus: ${result?.userStatus}")
                Logger2.debug("Is beneficiary: ${result?.beneficiary}")
                return if (result != null) {
                    SuccessResult(result)
                } else ErrorResult(EmptyError())
            }

            is ApiError -> mapResponse(registrationStatus)
        }
    }
}
