package integrationpoints

import app.network.SafeApiCall

/** Calls the points service through SafeApiCall, as the other data sources call theirs. */
class SubeApiIntegrationPointsApiDataSource(val apiService: SubeApiIntegrationPointsService) : SafeApiCall()
