package dravitra

import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponseBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV4RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6RequestBody

import app.livedata.ApiResult
import app.livedata.ApiSuccess
import result.ApiFailure.NetworkFailure
import result.ApiFailure.GenericFailure
import result.ApiFailure.ServerFailure
import result.ApiFailure.TimeoutFailure

import app.network.SafeApiCall

class DraviTraRepository(private val apiService: DraviTraApi) : SafeApiCall() {

  suspend fun fetchBalance(body: DraviTraV4RequestBody): ApiResult<BalanceResponseBody> {
    // Each failure is recreated for this method's result type; only ServerFailure carries data
    // across, its response.
    return when (val apiResult = execute { apiService.getBalance(body) }) {
      is ApiSuccess -> {
        // A successful call with a null body is reported as NetworkFailure, not as success.
        if (apiResult.value == null) NetworkFailure<Nothing>()
        else ApiSuccess(apiResult.value)
      }
      is NetworkFailure -> NetworkFailure()
      is GenericFailure -> GenericFailure()
      is ServerFailure -> ServerFailure(apiResult.response)
      is TimeoutFailure -> TimeoutFailure()
    }
  }

  /**
   * Only the draviTraV6Response field is returned, typed as Any, so callers must cast it.
   */
  suspend fun fetchDraviTra(
    body: DraviTraV6RequestBody
  ): ApiResult<Any> {
    return when (val apiResult = execute { apiService.getDraviTra(body) }) {
      is ApiSuccess -> {
        if (apiResult.value == null) NetworkFailure()
        else {
          try {
            // Reading the trip token from the response may throw; that counts as a failure.
            ApiSuccess(apiResult.value!!.draviTraV6Response)
          } catch (_: Exception) {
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
}
