/*
 * Fetches a page of user activities from the remote repository, then reads the local activity
 * table and merges those rows into an in-memory map that lasts across calls. After a non-empty
 * remote page, the last item's date is kept. On the next call with useDate set, that date is sent
 * as the since-date to both queries. A remote error still returns the local rows, with the error
 * attached.
 */
package com.quadero.app.history.domain

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import activities.MobileExchangeRepository
import kotlinx.coroutines.Dispatchers
import com.quadero.subecharge.db.model.UserActivity
import cards.CardsModule as AppDatabase
import java.text.SimpleDateFormat
import kotlinx.coroutines.withContext

class GetActivitiesUseCase(
    private val subePayRepository: MobileExchangeRepository
) {
    /**
     * Keyed by activityId, so a row that is read again replaces the earlier one. Nothing shown
     * clears the map, so each call returns every row read so far.
     */
    private val historyMap: MutableMap<Long, UserActivity> = mutableMapOf()
    var oldestDateRequest: String? = null

    suspend operator fun invoke(registryQty: Int?, useDate: Boolean): RepositoryResult<UserActivitiesData> {
        // Reformats the stored date by dropping its millisecond part, so a value ending in
        // ':05.123' becomes ':05'. parse throws ParseException if the stored text does not match
        // the millisecond pattern.
        val bodyRequestDate =  if (useDate && oldestDateRequest != null) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val date = inputFormat.parse(oldestDateRequest)

            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            outputFormat.format(date)
        } else null

        Logger2.debug("*** Since Date: $bodyRequestDate")
        return when (val repositoryResult = this.subePayRepository.getActivities2(
            registries = registryQty,
            date = bodyRequestDate
        )) {
            is SuccessResult -> {
                // An empty page keeps the previous date, so a later call reuses the same
                // since-date.
                if (repositoryResult.value.isNotEmpty()) {
                    oldestDateRequest = repositoryResult.value.last().date
                }
                val list = getLocalActivities(registryQty, bodyRequestDate)
                // noMoreItems is true only when the remote page came back empty.
                SuccessResult(
                    UserActivitiesData(
                        list,
                        repositoryResult.value.isEmpty()
                    ), null
                )
            }
            is ErrorResult -> {
                val list = getLocalActivities(registryQty, bodyRequestDate)
                // On error noMoreItems is always false, and the repository error is passed as the
                // second argument.
                SuccessResult(
                    UserActivitiesData(
                        list,
                        false
                    ), repositoryResult.repositoryError
                )
            }
        }
    }

    private suspend fun getLocalActivities(
        registryQty: Int?,
        sinceDate: String?
    ): ArrayList<UserActivity> {
        withContext(Dispatchers.IO) {
            // Picks one of four DAO queries, depending on whether the limit and the since-date are
            // present.
            val activities = if (registryQty == null) {
                if (sinceDate == null) {
                    AppDatabase.activityDao.getAllActivities()
                } else {
                    AppDatabase.activityDao.getActivitiesSince(sinceDate)
                }
            } else {
                if (sinceDate == null) {
                    AppDatabase.activityDao.getLatestActivities(registryQty)
                } else {
                    AppDatabase.activityDao.getActivitiesSinceLimited(registryQty, sinceDate)
                }
            }
            activities.forEach { activity ->
                this@GetActivitiesUseCase.historyMap[activity.activityId] = activity
            }
        }

        // Highest activity ids first
        return ArrayList(
            this.historyMap
                .toSortedMap(
                    reverseOrder())
                .values
        )
    }
}
