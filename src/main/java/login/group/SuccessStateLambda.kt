/*
 * Success callback that ignores its Unit argument and posts a SUCCESS resource with neither data
 * nor error to the view model's single-event state.
 */
package login.group

import app.resource.NssaResource
import app.resource.ResourceStatus

class SuccessStateLambda(
    private val viewModel: GroupLoginViewModel,
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        viewModel.state.setValue(
            NssaResource(
                status = ResourceStatus.SUCCESS,
                data = null,
                errorData = null,
            )
        )
    }
}
