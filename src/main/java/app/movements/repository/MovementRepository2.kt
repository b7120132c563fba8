/*
 * Fetches movement data through a MovementsService and records locally built movements in
 * lastTripDao. The two fetches follow the same pattern as LineBranchRepository: execute a request,
 * wrap an ApiSuccess value in SuccessResult, and pass any other ApiResult to mapResponse.
 * recordLastMovement writes to the database without calling the network. It borrows
 * linesRepository's DAO to find a line description, so the stored description depends on what that
 * DAO holds when the call is made.
 */
package app.movements.repository

import app.livedata.ApiResult
import app.livedata.ApiSuccess
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.logging.Logger2
import app.movements.data.LastMovementDao
import app.movements2.LatestMovementRequest
import app.movements2.MovementsRangeRequest
import app.movements2.MovementsService
import com.quadero.subedigital.movements.data.api.movements.model.LastMovementResponse
import app.storage2.ApiResponseMapper
import com.quadero.subedigital.movements.domain.model.LocalLastMovement
import trips.TripsModule as DaoProvider

class MovementRepository2(
    private val movementsDataSource: MovementsService,
    private val linesRepository: LineBranchRepository
) : ApiResponseMapper() {

    /**
     * Resolved from DaoProvider when the repository is built; recordLastMovement inserts through
     * it.
     */
    val lastTripDao: LastMovementDao = DaoProvider.lastTripDao

    suspend fun getLastMovement(token: String): RepositoryResult<LastMovementResponse?> {
        val response = movementsDataSource.execute(LatestMovementRequest(movementsDataSource, token))
        // The token is passed into LatestMovementRequest together with the service that will
        // execute it.
        return when(response){
            is ApiSuccess ->SuccessResult(response.value, null)
            is ApiResult<*> -> mapResponse(response)
        }

    }

    /**
     * Device id, device type and token are all placed in a single MovementsRangeRequest; a success
     * yields the whole list or null.
     */
    suspend fun fetchMovements(
        deviceUUID: String,
        deviceType: String, token: String):RepositoryResult<List<LastMovementResponse>?>{
        val response = movementsDataSource.execute(
            MovementsRangeRequest(
                movementsDataSource,
                deviceUUID,
                deviceType,
                token
            )
        )
        return when(response){
            is ApiSuccess ->SuccessResult(response.value, null)
            is ApiResult<*> ->mapResponse(response)
        }
    }


    /**
     * tripId is stored as the id and counter as the tgc, and every record is typed "USO" (a use,
     * not a charge). The transport type and line id go into lineType and locationId, and trxDate
     * is the time of recording. Nothing here checks the id arguments before insertion.
     */
    suspend fun recordLastMovement(lineId: Int, tripId: Long, counter: Int, branchId: Int, transportType: Int) {
        // Loads every branch detail and filters in memory, so the cost grows with the table size;
        // if several rows share the branchId, only the first is used below.
        val branch = linesRepository.linesDao.getAllLineBranchesDetail().filter { it.branchId == branchId }
        // With no matching branch, for example an unknown branchId or an empty DAO, the
        // description falls back to the literal "LINEA".
        val localLastMovement = LocalLastMovement(
            lineDetailDescription = if(branch.isNotEmpty()) branch[0].lineLongDescription else "LINEA",
            tgc = counter,
            id = tripId,
            transactionDescription = "USO",
            lineType = transportType.toString(),
            locationId = lineId,
            trxDate = System.currentTimeMillis(),
            cardSerialNumber = null, discountAmount = null, lineMasterDescription = null, tpDescription = null,
            effectiveAmount = null, discount = null, itgDiscount = null, fareValue = null, lineVersion = null,
            use = true, charge = false
        )
        // Logs the whole record at verbose level before it is stored.
        Logger2.verbose(localLastMovement.toString())
        // The record is built in full before this insert.
        lastTripDao.insertLocalMovement(localLastMovement)
    }



}
