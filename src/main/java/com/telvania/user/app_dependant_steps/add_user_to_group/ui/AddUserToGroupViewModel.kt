/*
 * Exposes a one-shot event that carries either a string or an ErrorModel, and keeps the
 * add-to-group-and-repeat-login use case as its dependency.
 */
package com.telvania.user.app_dependant_steps.add_user_to_group.ui

import addusertogroup.AddUserToGroupAndRepeatLoginUseCase
import base.BaseViewModel
import core.ErrorModel
import resource.Resource
import utils.MutableLiveEvent

class AddUserToGroupViewModel(
    private val addUserToGroupAndRepeatLoginUseCase: AddUserToGroupAndRepeatLoginUseCase
) : BaseViewModel() {

    val result = MutableLiveEvent<Resource<String, ErrorModel>>()

}
