/*
 * Holds a UserInfoHolder, imported under the alias ClearTokensUseCase.
 */
package com.telvania.user.common.ui

import androidx.lifecycle.ViewModel
import session.UserInfoHolder as ClearTokensUseCase

class PremainViewModel(
    private val clearTokensUseCase: ClearTokensUseCase
) : ViewModel() {
}
