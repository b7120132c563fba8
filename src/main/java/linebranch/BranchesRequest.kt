package linebranch

import retrofit2.Response

/**
 * The catalogue-version fetch as a call with no arguments, for LineBranchDataSource.execute.
 */
class BranchesRequest(
    private val dataSource: LineBranchDataSource
) : suspend () -> Response<Long> {
    override suspend operator fun invoke(): Response<Long> =
        dataSource.apiService.fetchBranchesVersion()
}
