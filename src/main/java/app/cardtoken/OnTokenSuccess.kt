/*
 * Success callback for token creation: wraps the response in a SUCCESS resource without error data
 * and sets it on the token result.
 */
package app.cardtoken

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse

class OnTokenSuccess(private val viewModel: CreateTokenViewModel): (CreateTokenResponse)->Unit  {
    override fun invoke(value: CreateTokenResponse) {
        viewModel.tokenResult.value = NssaResource(
            ResourceStatus.SUCCESS, data = value, errorData = null
        )
    }
}
