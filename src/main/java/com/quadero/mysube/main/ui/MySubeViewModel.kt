/*
 * Gives the MySube screen a paged transaction list for a card and a stream of
 * PhysicalSelbeRenStatus values. Status collection starts when the view model is created. Each
 * value from the repository's store is pushed into LiveData wrapped as a SUCCESS resource with no
 * error.
 */
package com.quadero.mysube.main.ui

import appupdate.BaseAuthViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.resource.NssaResource as Resource
import app.resource.ResourceStatus
import com.quadero.mysube.data.MovementRepository
import com.quadero.mysube.data.model.Transaction
import com.quadero.subecommons.data.PhysicalSelbeRenRepository
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MySubeViewModel(
    private val movementRepository: MovementRepository,
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository
) : BaseAuthViewModel() {

    private val _selbeRenStatusLiveData =
        MutableLiveData<Resource<PhysicalSelbeRenStatus, String>>()
    val selbeRenStatusLiveData: LiveData<Resource<PhysicalSelbeRenStatus, String>>
        get() = _selbeRenStatusLiveData

    init {
        // Runs on construction, so observers receive status without the screen asking for it. Each
        // extra call starts another collector.
        mySubeCheckStatus()
    }

    /**
     * Each call builds and caches a separate paging flow. The screen should keep one result rather
     * than calling this again.
     */
    fun getTransactions(cardNumber: String): Flow<PagingData<Transaction>> {
        val trxFromMediator = movementRepository.getTrxFromMediator(cardNumber)
        return trxFromMediator.cachedIn(viewModelScope)
    }

    fun mySubeCheckStatus(): Job = viewModelScope.launch {
        // The collection suspends for the life of viewModelScope. Assigning value directly is
        // valid because that scope runs on the main dispatcher.
        physicalSelbeRenRepository.cardStatusStore.collect { status ->
            _selbeRenStatusLiveData.value =
                Resource(ResourceStatus.SUCCESS, status, null)
        }
    }
}
