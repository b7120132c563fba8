/*
 * Called with the check's SelfieResult, it stores a SUCCESS resource in processResult, where
 * combinedResult picks it up once the upload has emitted.
 */
package app.selfie2

import app.resource.NssaResource
import app.resource.ResourceStatus
import com.telvania.user.common.data.model.user.UserRepository

class SuccessResultObserver(
    val viewModel: SelfieViewModel
): (UserRepository.SelfieResult) -> Unit {
    override fun invoke(result: UserRepository.SelfieResult) {
        viewModel.processResult.value = NssaResource(
            status = ResourceStatus.SUCCESS,
            data = result,
            errorData = null
        )
    }
}
