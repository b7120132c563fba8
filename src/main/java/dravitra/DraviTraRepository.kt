/*
 * Runs each DraviTraApi call through the inherited execute helper and hands the caller an Outcome.
 * The balance and V6 token fetches re-map every case of the execute result. A success with a null
 * body becomes NetworkFailure, ServerFailure keeps its response, and the other failures are
 * rebuilt as new instances. The two V4 calls pass the execute result through unchanged, since
 * their body is Unit.
 */
package dravitra

import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponseBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV4RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6Response

import app.livedata.Outcome
import app.livedata.ApiSuccess
import app.livedata.ApiResult.NetworkFailure
import app.livedata.ApiResult.GenericFailure
import app.livedata.ApiResult.ServerFailure
import app.livedata.ApiResult.TimeoutFailure

import app.network.SafeApiCall

class DraviTraRepository(private val apiService: DraviTraApi) : SafeApiCall() {

  suspend fun fetchBalance(body: DraviTraV4RequestBody): Outcome<BalanceResponseBody> {
    // The when is used as an expression with no else branch, so it must list every kind of result
    // that execute can return for this call.
    return when (val apiResult = execute { apiService.getBalance(body) }) {
      is ApiSuccess -> {
        // A success whose body is null is reported as NetworkFailure, so callers see it the same
        // way as a lost connection.
        if (apiResult.value == null) NetworkFailure()
        else ApiSuccess(apiResult.value)
      }
      is NetworkFailure -> NetworkFailure()
      is GenericFailure -> GenericFailure()
      is ServerFailure -> ServerFailure(apiResult.response)
      is TimeoutFailure -> TimeoutFailure()
    }
  }

  /**
   * Only the draviTraV6Response field is returned.
   */
  suspend fun fetchDraviTraV6(
    body: DraviTraV6RequestBody
  ): Outcome<DraviTraV6Response> {
    return when (val apiResult = execute { apiService.getDraviTra(body) }) {
      is ApiSuccess -> {
        if (apiResult.value == null) NetworkFailure()
        else {
          try {
            // Reading the trip token from the response may throw; that counts as a failure.
            ApiSuccess(apiResult.value!!.draviTraV6Response)
          } catch (_: Exception) {
            // Any exception thrown while reading the field, not only a null value, becomes
            // NetworkFailure instead of propagating to the caller.
            NetworkFailure()
          }
        }
      }
      is NetworkFailure -> NetworkFailure()
      is GenericFailure -> GenericFailure()
      is ServerFailure -> ServerFailure(apiResult.response)
      is TimeoutFailure -> TimeoutFailure()
    }
  }

  /**
   * Hands the trip token back (the card leaves this device): v5/tripTokenReturn.
   */
  suspend fun fetchDraviTraV4(body: DraviTraV4RequestBody): Outcome<Unit> =
    execute { apiService.returnDraviTra(body) }

  /**
   * Tells the backend which trip token this device holds now: v5/tripTokenInform.
   */
  suspend fun sendDraviTraV4(body: DraviTraV4RequestBody): Outcome<Unit> =
    execute { apiService.informDraviTra(body) }
}
