/*
 * Exposes the digital card status as LiveData, fed by a status flow collected in init through
 * StatusCollector. updateStatus asks the repository to refresh the digital token and then fetch
 * the status, and it drops the direct result through NoOpDataHandler. In this file only
 * StatusCollector writes status.
 */
package com.quadero.subedigital.status.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import at.GetLinesAndBranchesUseCase
import hn.callRepositoryMethod2
import jt.SubeDigitalDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.SubeStatus
import mt.GetUpdatableDigitalSubeStatusFlowUseCase
import vm.Resource
import vo.BaseViewModel

class DraviTraStatusViewModel(
  private val subeDigitalDataRepository: SubeDigitalDataRepository,
  getUpdatableDigitalSubeStatusFlowUseCase: GetUpdatableDigitalSubeStatusFlowUseCase,
  getLinesAndBranchesUseCase: GetLinesAndBranchesUseCase
) : BaseViewModel() {

  val status = MutableLiveData<Resource<SubeStatus, String>>()

  init {
    viewModelScope.launch {
      getUpdatableDigitalSubeStatusFlowUseCase.flow.collect(StatusCollector(this@DraviTraStatusViewModel))
      getLinesAndBranchesUseCase.invoke()
    }
  }

  fun updateStatus() {
    // Runs on a new Main-dispatcher scope, not viewModelScope, and NoOpDataHandler ignores
    // whatever data comes back.
    callRepositoryMethod2(
      CoroutineScope(Dispatchers.Main),
      {
        subeDigitalDataRepository.updateDigitalToken {
          subeDigitalDataRepository.getStatus(null)
        }
      },
      NoOpDataHandler,
    )
  }
}
