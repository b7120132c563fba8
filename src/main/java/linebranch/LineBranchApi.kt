package linebranch

import com.quadero.subedigital.movements.data.api.linebranch.model.LinesAndRamals
import retrofit2.Response
import retrofit2.http.GET

/**
 * The lines and branches catalogue of the sgp-data service, which names the line and branch of
 * each trip.
 */
interface LineBranchApi {

    /**
     * Every line with its branches, with the catalogue version (sgpVersion) they belong to.
     */
    @GET("linesBranches")
    suspend fun fetchLines(): Response<LinesAndRamals>

    /**
     * Only the current catalogue version, so a stored catalogue can be checked without downloading
     * it again.
     */
    @GET("linesBranches/version")
    suspend fun fetchBranchesVersion(): Response<Long>
}
