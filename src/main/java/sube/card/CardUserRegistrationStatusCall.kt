package sube.card

import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusRequest
import com.quadero.subecommons.api.physical_sube.model.CardUserRegistrationStatusResponse
import retrofit2.Response

/**
 * Reads the device token from repository.appInfo on every invoke, so each call sends the token held at that
 * moment.
 */
class CardUserRegistrationStatusCall(
        private val repository: SubeRepository) : suspend () -> Response<CardUserRegistrationStatusResponse> {
    override suspend fun invoke(): Response<CardUserRegistrationStatusResponse> =
            repository.apiService.cardUserRegistrationStatus(CardUserRegistrationStatusRequest(repository.appInfo.getToken()))
}
