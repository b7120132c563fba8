/*
 * Holds the use case that resolves a navigation target from the user's status, and exposes that
 * target or an ErrorResponse as live data that keeps its latest value.
 */
package com.telvania.user.next_step.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import navigation.GetUserStatusNavigationTargetUseCase
import navigation.NavigationTarget
import repository.ErrorResponse
import resource.Resource

class NextCommonStepViewModel(
    private val getUserStatusNavigationTargetUseCase: GetUserStatusNavigationTargetUseCase,
) : BaseViewModel() {

    val navigationTarget = MutableLiveData<Resource<NavigationTarget, ErrorResponse>>()

}
