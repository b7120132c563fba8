/*
 * Loads user activities in two rounds and publishes each round on a shared flow. First it reads
 * the local DAO, merges the rows into historyMap and emits that list as cached data. Then it calls
 * the remote repository, reads the local DAO again and emits a second list. That list carries an
 * end flag on success or the repository error on failure. Every emitted list is the whole
 * accumulated map, newest id first.
 */
package com.quadero.app.history.domain

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult

import activities.MobileExchangeRepository

import com.quadero.subecharge.db.model.UserActivity

import cards.CardsModule as AppDatabase

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Obtiene información de [UserActivity] indicando si la misma proviene de caché o de los repositorios remotos.
 */
class FetchActivitiesUseCase(
    private val subePayRepository: MobileExchangeRepository
) {

    /**
     * Caches every activity loaded so far, keyed by activityId. It is never cleared here, so later
     * calls keep adding rows, and a duplicate id overwrites the older entry.
     */
    internal val historyMap = mutableMapOf<Long, UserActivity>()

    /**
     * With replay 0, emissions made while no collector is subscribed are dropped, so callers must
     * start collecting before invoke.
     */
    private val _userActivitiesResultDataFlow =
        MutableSharedFlow<RepositoryResult<UserActivitiesData>>(
            replay = 0
        )

    /**
     * [Flow] compartido que contiene la información de [UserActivity] indicando el origen de
     * la misma.
     */
    val userActivitiesResultDataFlow = _userActivitiesResultDataFlow.asSharedFlow()

    private suspend fun getLocalActivities(registryQty: Int?, since: String?): List<UserActivity> {
        withContext(IO) {
            // Picks the query from the inputs: both null gives all rows; only since gives rows
            // since that value; only a count gives the latest registryQty rows; both give a
            // limited query since that value.
            val iterator =
                when {
                    registryQty == null -> {
                        when (since) {
                            null -> AppDatabase.activityDao.allActivities
                            else -> AppDatabase.activityDao.getActivitiesSince(since)
                        }
                    }
                    since == null -> AppDatabase.activityDao.getLatestActivities(registryQty)
                    else -> AppDatabase.activityDao.getActivitiesSinceLimited(registryQty, since)
                }

            for (i in iterator) {
                historyMap[i.activityId] = i
            }
        }

        // Newest activity ids first
        return ArrayList(historyMap.toSortedMap(reverseOrder()).values)
    }

    /**
     * Obtiene información de [UserActivity] indicando el origen de la misma.
     */
    suspend operator fun invoke(
        registryQty: Int?,
        useDate: Boolean
    ) {
        // When useDate is true, the since value comes from the cached activity with the smallest
        // id, with its milliseconds stripped.
        val since = when {
            useDate -> {
                val parser = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                val simpleDateFormat = SimpleDateFormat(parser)
                val formatter = "yyyy-MM-dd'T'HH:mm:ss"
                val simpleDateFormat2 = SimpleDateFormat(formatter)
                val data =
                    historyMap.toSortedMap().values.first().date

                simpleDateFormat2.format(simpleDateFormat.parse(data))
            }
            else -> null
        }

        // This first emission always reports end as false and no error.
        val localActivities = getLocalActivities(registryQty, since)

        _userActivitiesResultDataFlow.emit(
            SuccessResult(
                UserActivitiesData(localActivities, false),
                null
            )
        )

        val remoteActivities = subePayRepository.getActivities2(
            registryQty,
            since
        )

        when (remoteActivities) {
            is SuccessResult -> {
                // An empty remote result sets end to true, which signals that no further records
                // are available.
                val end = remoteActivities.value.isEmpty()

                // Local data is read again after the remote call, and what the DAO now holds is
                // what gets emitted.
                val newLocalActivities = getLocalActivities(registryQty, since)
                _userActivitiesResultDataFlow.emit(
                    SuccessResult(
                        UserActivitiesData(
                            activities = newLocalActivities,
                            end
                        ),
                        null
                    )
                )
            }
            is ErrorResult -> {
                // A failure still emits a SuccessResult holding the local list, with end false and
                // the repository error attached as the second argument.
                val newLocalActivities = getLocalActivities(registryQty, since)
                _userActivitiesResultDataFlow.emit(
                    SuccessResult(
                        UserActivitiesData(newLocalActivities, false),
                        remoteActivities.repositoryError
                    )
                )
            }
        }
    }
}
