/*
 * Pulls card movements from the remote repository into the local lastTripDao and exposes the
 * stored movements as LiveData, filtered by the selected date range. loadMovementsForRange first
 * publishes the range to dateRange, which switches the observed query. It then fetches the
 * movements for that range, or for roughly the past month when the range is open, fetches the
 * single latest movement, and removes duplicate local rows. Both writes use the card number read
 * once at construction.
 */
package app.movements3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.cytevo.CardNumberHolder
import app.livedata.ErrorInfo
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.movements.MovementsUtils
import app.movements.repository.MovementRepository2
import app.travel.DateConstants
import com.quadero.subedigital.movements.domain.model.LastMovement
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class MovementsViewModel(
    private val repository: MovementRepository2,
    getCardNumberUseCase: CardNumberHolder,
) {
    /**
     * Read once, so a later change of preferred card is not picked up by this instance.
     */
    private val cardNumber = getCardNumberUseCase.preferredCardNumber()
    private val dateRange = MutableLiveData<Pair<Long?, Long?>>()


    // Every time 'dateRange' value changes, movements are updated
    val movements = dateRange.switchMap {

        val startDate: Long? = it.first
        val endDate: Long? = it.second
        val dao = repository.lastTripDao

        // When either bound is null, every stored movement is shown.
        if (startDate == null || endDate == null) {
            dao.getAllLastMovements()
        } else {
            dao.getLastMovementsBetween(startDate!!, endDate!!)
        }
    }

    private suspend fun fetchLastMovement(): ErrorInfo? {
        return repository.getLastMovement(cardNumber).let { lastMovementResult ->
            if (lastMovementResult is SuccessResult) {
                // Nothing is inserted when the call succeeds but carries no value; this still
                // counts as success.
                lastMovementResult.value?.castToLastMovement()?.let {
                    repository.lastTripDao.insertAll(listOf(it))
                }
                null
            } else lastMovementResult.error
        }
    }

    private suspend fun fetchMovementsBetween(
        startDate: String,
        endDate: String,
    ): ErrorInfo? = repository.fetchMovements(cardNumber, startDate, endDate).let { result ->

        if (result is SuccessResult) {
            // Null expansion flags become false before conversion, so stored rows never hold null
            // there.
            result.value?.forEach { if (it.isExpanded == null) it.isExpanded = false }
            val movements =
                result.value?.map { it.castToLastMovement() } ?: emptyList<LastMovement>()
            repository.lastTripDao.insertAll(movements)
            null
        } else
            result.error
    }

    suspend fun loadMovementsForRange(startDate: Long?, endDate: Long?): RepositoryResult<Unit> {
        // Setting the range makes switchMap swap to the matching DAO query. LiveData.setValue must
        // run on the main thread.
        dateRange.value = startDate to endDate

        val movementsError: ErrorInfo? = if (startDate == null || endDate == null) {
            val today: Calendar = Calendar.getInstance()
            val sdf = DateConstants.ISO_DATE_FORMAT
            val now: String = sdf.format(today.time)

            // In January the year is decremented and parsed; otherwise the year text is used as is
            val year: Any = if (now.drop(5).dropLast(3)
                    .toInt() == 1
            ) now.dropLast(6).toInt() - 1 else now.dropLast(6)
            val month =
                if (now.drop(5).dropLast(3).toInt() == 1) 12 else now.drop(5).dropLast(3)
                    .toInt() - 1
            val day: String = now.drop(8)

            val start = "$year-$month-$day"
            val end = now

            fetchMovementsBetween(start, end)
        } else {
            // The shared DATE_FORMAT has its time zone set to UTC before each format, so the epoch
            // millis are rendered in UTC.
            val start = MovementsUtils.DATE_FORMAT.run {
                setTimeZone(TimeZone.getTimeZone("UTC"))
                format(Date(startDate))
            }
            val end = MovementsUtils.DATE_FORMAT.run {
                setTimeZone(TimeZone.getTimeZone("UTC"))
                format(Date(endDate))
            }

            fetchMovementsBetween(start, end)
        }

        val lastMovementError = fetchLastMovement()
        // Runs after both inserts, since the latest movement may repeat one already fetched for
        // the range.
        repository.lastTripDao.deleteLocalDuplicates()

        // If both fetches fail, the latest-movement error is the one reported.
        return when {
            lastMovementError != null -> ErrorResult(lastMovementError)
            movementsError != null -> ErrorResult(movementsError)
            else -> SuccessResult(Unit, null)
        }
    }
}
