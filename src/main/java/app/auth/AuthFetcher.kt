/*
 * Turns the repository's auth call into a RepositoryResult<String>. On success it builds a string
 * from the response's document number and gender, and any API error is passed to the inherited
 * mapResponse.
 */
package app.auth

import app.auth2.AuthRepository
import app.livedata.ApiResult as ApiError
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper
import com.quadero.subecardinteraction.commands.common.data.api.carga_sube_auth.model.GetAuthResponse

class AuthFetcher(private val cargaSubeAuthApiDataSource: AuthRepository) :
    ApiResponseMapper() {
    suspend fun fetchAuth(): RepositoryResult<String> {
        return when (val result = cargaSubeAuthApiDataSource.getAuth()) {
            is ApiSuccess -> {
                // A success with no body is reported as ErrorResult(EmptyError()), not as
                // success.
                val auth: GetAuthResponse = result.value
                    ?: return ErrorResult(EmptyError())
                // The value is the digit 1, then the document number, then the gender, with no
                // separators; for example, 12345678 and "M" give "112345678M".
                val value = "1${auth.documentNumber}${auth.gender}"
                SuccessResult(value, null)
            }

            is ApiError -> mapResponse(result)
        }
    }
}
