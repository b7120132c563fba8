package com.telvania.user.app_dependant_steps.app_terms_and_conditions.access

import base.BaseViewModel
import com.telvania.user.common.data.model.user.UserRepository
import resource.Resource
import utils.MutableLiveEvent

class AppTermsAndConditionsAccessViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * One-shot event whose error side is a plain String, not an ErrorModel.
     */
    val result = MutableLiveEvent<Resource<String, String>>()

}
