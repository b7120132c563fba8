/*
 * Publishes the result of the repository's verifyCounterAts check on resultLiveData, posting
 * loading first and then a success or error resource that carries neither data nor a message, as
 * chosen by callRepositoryMethod2.
 */
package com.quadero.app.benefits.transfer.ui

import livedata.NssaLiveData
import repository.SbSocialBenefitRepository
import repositorycall.callRepositoryMethod2
import resource.NssaResource
import resource.ResultStatus
import viewmodel.BaseViewModel

class TransferBenefitExplanationViewModel(
    private val sbSocialBenefitRepository: SbSocialBenefitRepository
) : BaseViewModel() {

    private val _rerultLiveDAta = NssaLiveData<NssaResource<Unit, String>>()
    val resultLiveData
        get() = _rerultLiveDAta

    fun verifyCounterAts() {
        // Loading is set inside the call lambda, so it is posted only when callRepositoryMethod2
        // runs the call.
        callRepositoryMethod2(call = {
            _rerultLiveDAta.value = NssaResource.loading()
            sbSocialBenefitRepository.verifyCounterAts()
        }, onSuccess = {
            _rerultLiveDAta.value = NssaResource(ResultStatus.SUCCESS, null, null)
        }, onError = {
            _rerultLiveDAta.value = NssaResource(ResultStatus.ERROR, null, null)
        })
    }
}
