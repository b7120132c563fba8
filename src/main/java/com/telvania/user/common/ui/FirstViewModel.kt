/*
 * Exposes a navigation state for the first screen, built with the premain pending-actions check
 * and the app version repository.
 */
package com.telvania.user.common.ui

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.NavigationState
import premain.CheckPremainPendingActionsUseCase
import app.updateversion.UpdateVersionAppRepository

class FirstViewModel(
    private val checkPremainPendingActionsUseCase: CheckPremainPendingActionsUseCase,
    private val updateVersionAppRepository: UpdateVersionAppRepository
) : BaseViewModel() {

    val navigationState = MutableLiveData<NavigationState>()

}
