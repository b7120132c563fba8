/*
 * Exposes the repository's physical card status as LiveData, wrapping each emission in a success
 * resource for the settings fragment.
 */
package com.quadero.app.settings.passwordsmanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appupdate.BaseAuthViewModel
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resource.NssaResource
import app.resource.ResourceStatus

class PasswordsManagementViewModel @Inject constructor(
    physicalSelbeRenRepository: PhysicalSelbeRenRepository
) : BaseAuthViewModel() {

    /**
     * The error type is Void and the error is always null, since only successes are posted.
     */
    private val _selbeRenStatus = MutableLiveData<NssaResource<PhysicalSelbeRenStatus, Void>>()
    val selbeRenStatus: LiveData<NssaResource<PhysicalSelbeRenStatus, Void>>
        get() = _selbeRenStatus

    init {
        // Collection starts once, at construction, and lasts until the view model is cleared;
        // viewModelScope runs on the main dispatcher, which setting value requires.
        viewModelScope.launch {
            physicalSelbeRenRepository.cardStatusStore.collect { status ->
                _selbeRenStatus.value = NssaResource(ResourceStatus.SUCCESS, status, null)
            }
        }
    }
}
