/*
 * Loads the map points inside a rectangular area for a chosen point group and keeps that point
 * list live. searchPoints turns the group into a list of point type ids and queries the point DAO
 * with the area bounds. On success it starts collecting the returned stream and writes each
 * emission to pointGroups. Each new search cancels the collector started by the previous one.
 */
package com.quadero.maps.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.quadero.maps.api.model.MapPointResponse
import com.quadero.subecommons.api.physical_sube.model.SbCreaGestRespRegMsgDataRecordTypeShap
import core.RequestResult
import core.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import points.PointsModule as PointDaoProvider
import pointmodel.MapPoint
import pointmodel.PointGroupType
import points.PointRepository
import resource.Resource

class SubeMapsViewModel(
    private val pointRepository: PointRepository,
) : BaseViewModel() {

    val pointsResult = SingleLiveEvent<Resource<MapPointResponse, String>>()
    val pointGroups = MutableLiveData<List<MapPoint>>()
    val pointSearchResult = SingleLiveEvent<Resource<SbCreaGestRespRegMsgDataRecordTypeShap, String>>()

    private var pointsCollectJob: Job? = null

    fun searchPoints(
        northEastLat: Double,
        northEastLng: Double,
        southWestLat: Double,
        southWestLng: Double,
        pointGroupType: PointGroupType,
    ) {
        callRepositoryMethod2(
            call = {
                RequestResult(
                    PointDaoProvider.pointDao.getPointsInArea(
                        northEastLat,
                        northEastLng,
                        southWestLat,
                        southWestLng,
                        // Point type ids that belong to each group
                        when (pointGroupType) {
                            // All is exactly the union of the other groups' ids; type 7 is in
                            // three groups, so such a point shows under OnlySube, OnlyRecargas24
                            // and OnlyTransphoner.
                            PointGroupType.All -> listOf(1, 2, 4, 6, 7, 9)
                            PointGroupType.OnlySube -> listOf(1, 7, 9)
                            PointGroupType.OnlyRecargas24 -> listOf(2, 7)
                            PointGroupType.OnlyCarSharing -> listOf(4)
                            PointGroupType.OnlyTransphoner -> listOf(6, 7)
                        }
                    ),
                    null
                )
            },
            onSuccess = {
                pointsCollectJob?.cancel()
                pointsCollectJob = this.viewModelScope.launch {
                    // Collection runs in a job that the next search cancels, so only the newest
                    // area and group feed pointGroups, and each emission replaces the whole list.
                    it.collect { points ->
                        pointGroups.value = points
                    }
                }
            }
        )
    }
}
