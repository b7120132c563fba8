/*
 * Wraps a card deletion as a no-argument suspend function carrying both the code for the URL path
 * and the JSON body.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.DeleteCardRequest
import com.quadero.subecommons.api.physical_sube.model.DeletedCardResponse
import retrofit2.Response

class DeleteCardCall(private val repository: SubeRepository,
                     private val cardCode: String, private val request: DeleteCardRequest) : suspend () -> Response<DeletedCardResponse> {
    /**
     * The code fills the codigoBaja path segment; the request is sent as the DELETE body.
     */
    override suspend fun invoke(): Response<DeletedCardResponse> =
            repository.apiService.deleteCard(cardCode, request)
}
