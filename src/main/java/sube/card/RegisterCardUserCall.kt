/*
 * Wraps registering a new card user as a no-argument suspend function around its stored request.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.RegisterNewCardUserRequest
import retrofit2.Response

class RegisterCardUserCall(private val repository: SubeRepository,
                           private val request:  RegisterNewCardUserRequest) : suspend () -> Response<Void> {
    /**
     * Only the Response status tells success, since the body type is Void.
     */
    override suspend fun invoke(): Response<Void> = repository.apiService.registerNewCardUser(request)
}
