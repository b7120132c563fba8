package linebranch

import com.quadero.subedigital.movements.data.api.linebranch.model.LinesAndRamals
import retrofit2.Response

/**
 * The lines-and-branches fetch as a call with no arguments, for LineBranchDataSource.execute.
 */
class LinesRequest(
    private val dataSource: LineBranchDataSource
) : suspend () -> Response<LinesAndRamals> {
    override suspend operator fun invoke(): Response<LinesAndRamals> =
        dataSource.apiService.fetchLines()
}
