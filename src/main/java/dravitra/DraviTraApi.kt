/*
 * Declares four Retrofit POST endpoints under v5 that send and receive JSON as suspend calls. Each
 * returns the raw Response, so callers can check the HTTP status before reading a body. Three
 * endpoints take the V4 request body, and only the trip token fetch takes the V6 body and returns
 * a typed response.
 */
package dravitra

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponseBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV4RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6RequestBody
import com.quadero.subedigital.status.data.api.dravitra.model.DraviTraV6ResponseBody

interface DraviTraApi {
  @Headers(
    "Accept:application/json",
    "Content-Type:application/json;"
  )
  /**
   * Response<Unit> means only the HTTP status of this call is used, and any response body is
   * ignored.
   */
  @POST("v5/tripTokenReturn")
  suspend fun returnDraviTra(@Body requestBody: DraviTraV4RequestBody): Response<Unit>

  @Headers(
    "Accept:application/json",
    "Content-Type:application/json;"
  )
  @POST("v5/tripTokenInform")
  suspend fun informDraviTra(@Body requestBody: DraviTraV4RequestBody): Response<Unit>

  @Headers(
    "Accept:application/json",
    "Content-Type:application/json;"
  )
  @POST("v5/balance")
  suspend fun getBalance(@Body requestBody: DraviTraV4RequestBody): Response<BalanceResponseBody>

  @Headers(
    "Accept:application/json",
    "Content-Type:application/json;"
  )
  @POST("v5/tripToken")
  suspend fun getDraviTra(@Body requestBody: DraviTraV6RequestBody): Response<DraviTraV6ResponseBody>
}
