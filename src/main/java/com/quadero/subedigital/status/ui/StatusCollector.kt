/*
 * Turns each status flow value into the ViewModel's status LiveData: loading values become a
 * loading resource, and any other value becomes a success holding its data.
 */
package com.quadero.subedigital.status.ui

import kotlinx.coroutines.flow.FlowCollector
import rm.StatusResponse
import vm.Resource
import vm.Status

internal class StatusCollector(
  private val model: DraviTraStatusViewModel
) : FlowCollector<StatusResponse> {

  override suspend fun emit(value: StatusResponse) {
    model.status.value = if (value.isLoading) {
      Resource.loading()
    } else {
      // The error text is always null here, so this collector never puts status into an error
      // state.
      Resource(Status.SUCCESS, value.data, null)
    }
  }
}
