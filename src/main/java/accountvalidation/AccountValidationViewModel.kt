/*
 * Asks the account-validation use case to send a validation email and reports the progress on a
 * single-event LiveData: first loading, then success or error with no data or message.
 */
package accountvalidation

import appupdate.BaseAuthViewModel
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.resource.ResourceStatus
import login.AccountValidationUseCase

class AccountValidationViewModel(private val requestAccountValidationEmailUseCase: AccountValidationUseCase) : BaseAuthViewModel() {

    val resultLiveData = SingleEventLiveData<NssaResource<Void, String>>()

    fun requestValidationEmail(email: String) {
        // Loading is posted before the repository call, so observers see it ahead of any success
        // or error.
        resultLiveData.value = NssaResource.Factory.loading()
        callRepositoryMethod2(
                repositoryMethod = { requestAccountValidationEmailUseCase.validateAccount(email) },
                onResult = { resultLiveData.value = NssaResource(ResourceStatus.SUCCESS, null, null) },
                onError = { resultLiveData.value = NssaResource(ResourceStatus.ERROR, null, null) })
    }
}
