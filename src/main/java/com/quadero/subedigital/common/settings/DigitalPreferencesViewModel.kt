/*
 * Mirrors the repository's SUBE Digital data flow into settingsState, starting collection as soon
 * as the view model is constructed.
 */
package com.quadero.subedigital.common.settings

import androidx.lifecycle.f0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.quadero.subedigital.common.data.model.SubeDigitalData
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import repository.SubeDigitalDataRepository
import resource.Resource

class DigitalPreferencesViewModel(private val repository: SubeDigitalDataRepository) : BaseViewModel() {

    val settingsState = f0_2<Resource<SubeDigitalData>>()
    val loading = SingleLiveEvent<Boolean>()

    init {
        // Collection is tied to viewModelScope, so it ends when the view model is cleared, and
        // each emitted Resource replaces the previous value.
        viewModelScope.launch {
            repository.subeDigitalDataFlow.collect {
                settingsState.value = it
            }
        }
    }

}
