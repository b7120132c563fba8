/*
 * Wraps the two lookups of a LineBranchDataSource in repository results, and exposes the
 * line-branch DAO from DaoProvider. Each fetch builds a request around the same data source and
 * passes it to that source's execute. An ApiSuccess has its value wrapped in a SuccessResult with
 * a null second argument. Any other ApiResult goes to the inherited mapResponse.
 */
package app.movements.repository

import app.livedata.ApiResult
import app.livedata.ApiSuccess
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper
import trips.TripsModule as DaoProvider
import linebranch.BranchesRequest
import linebranch.LineBranchDataSource
import linebranch.LinesRequest
import com.quadero.subedigital.movements.data.api.linebranch.model.LinesAndRamals
import app.movements.data.LineBranchesDao

class LineBranchRepository(
    private val dataSource: LineBranchDataSource
) : ApiResponseMapper() {

    /**
     * Resolved from DaoProvider when the repository is built; MovementRepository2 reads branch
     * details through this field.
     */
    val linesDao: LineBranchesDao = DaoProvider.linesDao

    suspend fun fetchLines(): RepositoryResult<LinesAndRamals?> {
        val response = dataSource.execute(LinesRequest(dataSource))
        // ApiSuccess is checked first, so only non-success ApiResult values reach mapResponse.
        return when (response) {
            is ApiSuccess -> SuccessResult(response.value, null)
            is ApiResult<*> -> mapResponse(response)
        }
    }

    suspend fun fetchBranches():RepositoryResult<Long?>{
        val response = dataSource.execute(BranchesRequest(dataSource))
        return when (response) {
            is ApiSuccess -> SuccessResult(response.value, null)
            is ApiResult<*> -> mapResponse(response)
        }

    }

}
