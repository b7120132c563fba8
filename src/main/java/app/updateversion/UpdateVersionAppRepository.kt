package app.updateversion

import app.livedata.ApiSuccess
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper.Companion.mapResponse
import appupdate.MandatoryUpdateResult
import com.quadero.app.common.data.AppInfo
import com.telvania.user.common.data.LastMandatoryUpdateRequestResponse
import com.telvania.user.common.data.api.updateversion.model.UpdateVersionRequest
import app.livedata.ApiResult

/**
 * Asks the remote-config service whether this version must be updated, and keeps the last answer
 * with the version code it was asked for, so that a failed check can fall back on it.
 */
class UpdateVersionAppRepository(
    private val updateApiDataSource: UpdateVersionRepository,
    private val appInfo: AppInfo
) {

    suspend fun checkMandatoryUpdate(versionCode: Int, appName: String, version: String): RepositoryResult<MandatoryUpdateResult> =
        when (val response = updateApiDataSource.execute { UpdateVersionContinuation(updateApiDataSource, UpdateVersionRequest(appName, version))() }) {
            is ApiSuccess -> {
                val body = response.value
                val result = MandatoryUpdateResult(body?.forceUpdate ?: false, body?.message ?: "")
                appInfo.lastMandatoryUpdate = LastMandatoryUpdateRequestResponse(versionCode, result.needsUpdate, result.updateMessage)
                SuccessResult(result, null)
            }
            is ApiResult -> mapResponse(response)
        }

    /** The last answer, if it was given for this version code; else no update. */
    fun fallbackMandatoryUpdate(versionCode: Int): MandatoryUpdateResult {
        val last = appInfo.lastMandatoryUpdate
        return if (last != null && last.versionCodeUsedForRequest == versionCode) {
            MandatoryUpdateResult(last.mustUpdate, last.mustUpdateMessage)
        } else {
            MandatoryUpdateResult()
        }
    }
}
