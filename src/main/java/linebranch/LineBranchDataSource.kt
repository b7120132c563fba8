package linebranch

import app.network.SafeApiCall

/**
 * Exposes the lines and branches API together with what SafeApiCall supplies.
 */
class LineBranchDataSource(
    val apiService: LineBranchApi
) : SafeApiCall()
