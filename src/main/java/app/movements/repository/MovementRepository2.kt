package app.movements.repository

import app.livedata.ApiResult
import app.livedata.ApiSuccess
import app.livedata.Outcome
import app.livedata.SuccessResult
import app.logging.Logger2
import app.movements.data.LastMovementDao
import app.movements2.LatestMovementRequest
import app.movements2.MovementsRangeRequest
import app.movements2.MovementsService
import app.storage2.ApiResponseMapper
import com.quadero.subedigital.movements.domain.model.LocalLastMovement
import trips.TripsModule as DaoProvider

class MovementRepository2(
    private val movementsDataSource: MovementsService,
    private val linesRepository: LineBranchRepository
) : ApiResponseMapper() {

    private val lastTripDao: LastMovementDao = DaoProvider.lastTripDao

    suspend fun getLastMovement(token: String): Outcome<*> {
        val response = movementsDataSource.execute(LatestMovementRequest(movementsDataSource, token))
        // Same mapping as LineBranchRepository: success returns its value, and other results go
        // through mapResponse.
        return when(response){
            is ApiSuccess<*> ->SuccessResult(response.value, null)
            is ApiResult<*> -> mapResponse(response)
        }

    }

    suspend fun fetchMovements(
        deviceUUID: String,
        deviceType: String, token: String):Outcome<*>{
        val response = movementsDataSource.execute(
            MovementsRangeRequest(
                movementsDataSource,
                deviceUUID,
                deviceType,
                token
            )
        )
        return when(response){
            is ApiSuccess<*> ->SuccessResult(response.value, null)
            is ApiResult<*> ->mapResponse(response)
        }
    }


    /**
     * tripId is stored as movementFrom, and every record is typed "USO". Nothing here checks the
     * id arguments before insertion.
     */
    suspend fun recordLastMovement(lineId: Int, tripId: Long, counter: Int, branchId: Int, transportType: Int) {
        // Loads every branch detail and filters in memory. If several share the branchId, the
        // first one's long description is used. If none match, the fixed text "LINEA" is stored
        // instead.
        val branch = linesRepository.linesDao.getAllLineBranchesDetail().filter { it.branchId == branchId }
        val localLastMovement = LocalLastMovement(
            lineBranchDetail = if(branch.isNotEmpty()) branch[0].lineLongDescription else "LINEA",
            movementCounter = counter,
            movementFrom = tripId,
            movementType = "USO",
            transportType = transportType,
            lineId = lineId
        )
        Logger2.verbose(localLastMovement.toString())
        lastTripDao.insertLocalMovement(localLastMovement)
    }



}
