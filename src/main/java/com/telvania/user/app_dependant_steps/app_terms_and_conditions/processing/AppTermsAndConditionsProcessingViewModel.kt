/*
 * Exposes a one-shot event whose Resource has no payload (Void), so only its status or ErrorModel
 * matters; the user repository is its dependency.
 */
package com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing

import base.BaseViewModel
import com.telvania.user.common.data.model.user.UserRepository
import core.ErrorModel
import resource.Resource
import utils.MutableLiveEvent

class AppTermsAndConditionsProcessingViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val result = MutableLiveEvent<Resource<Void, ErrorModel>>()

}
