package socialbenefits

import com.quadero.subecommons.api.sb_social_benefits.model.AtsStatusResponse
import com.quadero.subecommons.api.sb_social_benefits.model.GetPendingRDResponse
import com.quadero.subecommons.api.sb_social_benefits.model.SbPersonResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service of the social-benefits API (sb-social-benefits-api); the user comes from the
 * bearer token that the shared client adds.
 */
interface SbSocialBenefitsApi {

    /** The benefit transfer (ATS) status, with the benefit status of each card type. */
    @GET("v1/atsStatus")
    suspend fun getAtsStatus(): Response<AtsStatusResponse>

    /** The user's social-benefits record; its SbAtributoSocial list holds the benefits. */
    @GET("v1/person")
    suspend fun getPerson(): Response<SbPersonResponse>

    /** The remote charges (RD) still pending for the given id, one entry per charge. */
    @GET("v1/pendingRD/{dni}")
    suspend fun getPendingRd(@Path("dni") dni: String): Response<List<GetPendingRDResponse>>
}
