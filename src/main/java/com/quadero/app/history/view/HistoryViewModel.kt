/*
 * Exposes two one-shot LiveData streams for the history screen: one carries the user's activity
 * list from the use case, the other carries a single activity's details from the repository. Each
 * loader runs its call through callRepositoryMethod2. On success it posts a SUCCESS resource with
 * a null error.
 */
package com.quadero.app.history.view

import activities.MobileExchangeRepository
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import app.resource.NssaResource
import app.resource.ResourceStatus
import appupdate.BaseAuthViewModel
import com.quadero.app.history.domain.GetActivitiesUseCase
import com.quadero.app.history.domain.UserActivitiesData
import com.quadero.subecharge.api.mobile_exchange.model.GetActivityResponse

class HistoryViewModel(
    private val getActivitiesUseCase: GetActivitiesUseCase,
    private val subePayRepository: MobileExchangeRepository
) : BaseAuthViewModel() {

    // LiveData get activities
    var activitiesLiveData = SingleEventLiveData<NssaResource<UserActivitiesData, String>>()

    // LiveData get activity
    var activityLivedata = SingleEventLiveData<NssaResource<GetActivityResponse, String>>()

    // Loads the user's activities and publishes them
    fun getActivities(registryQty: Int?, useDate: Boolean) {
        // registryQty and useDate go to the use case unchanged. The debug lines report only the
        // count and the first and last activity IDs, and print null for both IDs when the list is
        // empty.
        callRepositoryMethod2(
            call = {
                getActivitiesUseCase.invoke(registryQty = registryQty, useDate = useDate)
            },
            onSuccess = {
                activitiesLiveData.value = NssaResource(ResourceStatus.SUCCESS, it, null)
                Logger2.debug("*** Activities quantity: ${it.userActivities.size}")
                Logger2.debug(
                    "*** First item ID: ${it.userActivities.firstOrNull()?.activityId} - " +
                        "Last item ID: ${it.userActivities.lastOrNull()?.activityId} "
                )
            }
        )
    }

    // Loads the details of a single activity and tags them with the activity's list ID
    fun getActivity(activityId: Long) {
        // The response is stamped with the requested ID before it is published because the list
        // adapter files details under listActivityId. If the ID were left null, the adapter would
        // store the details under key 0 and they would never match a row.
        callRepositoryMethod2(
            call = {
                subePayRepository.getActivity(activityId)
            },
            onSuccess = {
                it.listActivityId = activityId
                activityLivedata.value = NssaResource(ResourceStatus.SUCCESS, it, null)
            }
        )
    }
}
