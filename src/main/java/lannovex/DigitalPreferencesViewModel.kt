/*
 * View model that copies its repository's subeDigitalDataFlow into LiveData for the UI. It also
 * holds a single-event LiveData that dialogs observe to learn when a request has finished.
 */
package lannovex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.storage2.ValueResult as ApiResult
import appupdate.BaseAuthViewModel
import com.quadero.subedigital.common.data.model.SubeDigitalData
import kotlinx.coroutines.launch
import draviTra.DraviTraRepository

class DigitalPreferencesViewModel(
    val subeDigitalDataRepository: DraviTraRepository
): BaseAuthViewModel() {

    val subeDigitalData = MutableLiveData<ApiResult<SubeDigitalData>>()

    val loadingState = SingleEventLiveData<Boolean>()

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared. Each
        // emitted value replaces the previous one.
        viewModelScope.launch {
            subeDigitalDataRepository.subeDigitalDataFlow.collect {
                subeDigitalData.value = it
            }
        }
    }
}
