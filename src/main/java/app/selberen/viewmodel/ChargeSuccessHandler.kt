/*
 * Publishes a successful charge response on the ViewModel's chargeResult as a SUCCESS resource
 * with no message, so observers receive the response object itself.
 */
package app.selberen.viewmodel

import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import app.resource.NssaResource
import app.resource.ResourceStatus

class ChargeSuccessHandler(
    private val viewModel: SelbeRenViewModel
) : (ChargeSelbeRenResponse) -> Unit {
    override fun invoke(response: ChargeSelbeRenResponse) {
        viewModel.chargeResult.value = NssaResource(ResourceStatus.SUCCESS, response, null)
    }
}
