/*
 * Exposes each endpoint as a suspend lambda rather than a response, so calling one of these
 * functions sends nothing. The network call happens only when the returned block is invoked.
 */
package datasource

import app.network.SafeApiCall
import com.quadero.subecommons.api.sb_social_benefits.model.AtsStatusResponse
import com.quadero.subecommons.api.sb_social_benefits.model.GetPendingRDResponse
import com.quadero.subecommons.api.sb_social_benefits.model.SbPersonResponse
import retrofit2.Response
import socialbenefits.SbSocialBenefitsApi

/**
 * The social-benefits calls, each given as a request that [execute] runs and maps to an Outcome.
 */
class SbSocialBenefitsDataSource(val apiService: SbSocialBenefitsApi) : SafeApiCall() {

    fun atsStatusRequest(): suspend () -> Response<AtsStatusResponse> = { apiService.getAtsStatus() }

    fun socialAttributesRequest(): suspend () -> Response<SbPersonResponse> = { apiService.getPerson() }

    /**
     * The dni is captured when the lambda is built, so every run of the block queries the same
     * value.
     */
    fun pendingRdRequest(dni: String): suspend () -> Response<List<GetPendingRDResponse>> =
        { apiService.getPendingRd(dni) }
}
