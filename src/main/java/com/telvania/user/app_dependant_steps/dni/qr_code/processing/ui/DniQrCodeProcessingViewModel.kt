/*
 * Exposes a one-shot event that carries the DniData or an ErrorModel, next to the DNI validation
 * use case it is built with.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.processing.ui

import base.BaseViewModel
import core.ErrorModel
import dnidata.DniData
import dnivalidation.ValidateDniUseCase
import resource.Resource
import utils.MutableLiveEvent

class DniQrCodeProcessingViewModel(
    private val validateDniUseCase: ValidateDniUseCase
) : BaseViewModel() {

    val result = MutableLiveEvent<Resource<DniData, ErrorModel>>()

}
