/*
 * Holds the state of the benefit transfer screen: the origin card, the candidate target cards and
 * the outcome of a transfer request. The origin and target LiveData are filled once, at
 * construction, from the cards repository. transferBenefits posts a loading state and then a
 * success or error result to a single-event LiveData.
 */
package com.quadero.app.benefits.transfer.ui

import androidx.lifecycle.MutableLiveData
import com.quadero.subecommons.api.physical_sube.model.SelbeRen
import com.quadero.subecommons.api.sb_social_benefits.model.TransferBenefitsRequest
import errors.ErrorMapper
import core.ErrorModel
import common.ProcessingException
import common.SingleLiveEvent
import viewmodel.BaseViewModel
import resource.Resource
import resource.Status
import repository.PhysicalSubeCardRepository
import repository.SbSocialBenefitRepository

class TransferBenefitViewModel(
    private val sbSocialBenefitRepository: SbSocialBenefitRepository,
    private val physicalSelbeRenRepository: PhysicalSubeCardRepository
) : BaseViewModel() {

    /**
     * The error type is String, but the handlers below set the error slot to null.
     */
    private val _rerultLiveDAta = SingleLiveEvent<Resource<Unit, String>>()
    private val _originCardLiveData = MutableLiveData<Resource<SelbeRen, ErrorModel>>()
    private val _targetCardLiveData = MutableLiveData<Resource<List<SelbeRen>,ErrorModel>>()

    val resultLiveData get() = _rerultLiveDAta
    val originCardLiveData get() = _originCardLiveData
    val targetCardLiveData get() = _targetCardLiveData

    init {
        // The origin is the first card flagged mainCard; if no card has the flag, the resource is
        // SUCCESS with null data.
        _originCardLiveData.value = Resource(
            Status.SUCCESS,
            physicalSelbeRenRepository.subeCards.value.firstOrNull {
                it?.mainCard == true
            },
            null
        )

        // Targets are the cards whose mainCard is false, so the card chosen as origin is never
        // among them.
        _targetCardLiveData.value = Resource(
            Status.SUCCESS,
            physicalSelbeRenRepository.subeCards.value.toList().filter{
                !it.mainCard
            },
            null
        )
    }

    fun transferBenefits(
        originCard: String,
        targetCard: String,
        originCardType: String,
        targetCardType: String
    ) {

        // Loading is posted inside the call lambda, just before the repository request. The four
        // strings go to TransferBenefitsRequest in the order origin, target, origin type, target
        // type.
        callRepositoryMethod2(
            call = {
                _rerultLiveDAta.value = Resource.loading<Unit,String>()
                sbSocialBenefitRepository.transferBenefits(
                    TransferBenefitsRequest(
                        originCard,
                        targetCard,
                        originCardType,
                        targetCardType
                    )
                )
            },
            responseHandler = {
                _rerultLiveDAta.value = Resource(Status.SUCCESS, null, null)
            },
            errorHandler = {
                _rerultLiveDAta.value = Resource(Status.ERROR, null, null)
            }
        )
    }

    override fun getProcessingError(exception: ProcessingException): ErrorModel {
        return ErrorMapper.map(exception)
    }


}
