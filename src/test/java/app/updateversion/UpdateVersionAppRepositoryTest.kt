/*
 * Checks UpdateVersionAppRepository against a server started for each test. The server's minimum
 * version decides whether app version 2.7.25 must update. After a check fails,
 * fallbackMandatoryUpdate still answers from the last result for the build number that was
 * checked. The Retrofit client is built the way the app builds it, with its HTTP builder and
 * Moshi.
 */
package app.updateversion

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.livedata.ErrorResult
import app.livedata.SuccessResult
import app.storage2.AppDatabase
import appupdate.MandatoryUpdateResult
import com.quadero.app.common.data.AppInfo
import httpclient.HttpClientFactory
import httpclient.MoshiProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StandInServer

/** The forced-update check against the stand-in remote-config service, and its fallback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateVersionAppRepositoryTest {

    /**
     * This field is initialised before repository, so the property holding the server's base URL
     * exists before the HTTP client is built.
     */
    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }

    // The remote-config client as the app builds it: its host, OkHttp builder and Moshi.
    private val repository = UpdateVersionAppRepository(
        UpdateVersionRepository(
            Retrofit.Builder()
                .baseUrl("https://api.transit-provider.example/remote-config-api/")
                .client(HttpClientFactory.createBuilder().build())
                .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.provideMoshi()))
                .build()
                .create(UpdateVersionApi::class.java)
        ),
        AppInfo(AppDatabase(RuntimeEnvironment.getApplication()))
    )

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps later tests from reading this stopped server's address.
        System.clearProperty("sube.hosts")
    }

    /**
     * Every check sends build 212, the same app id and version 2.7.25, so only the server's
     * minimum changes the outcome.
     */
    private fun check() = runBlocking { repository.checkMandatoryUpdate(212, "app_sube_android", "2.7.25") }

    @Test
    fun aVersionBelowTheServersMinimumMustUpdateAndTheAnswerOutlivesAFailedCheck() {
        // A minimum of 2.8.0 is above 2.7.25, so the answer is true with the server's message.
        server.setMinimumVersion("app_sube_android", "2.8.0", "Actualizá la app para seguir usándola")
        val result = check() as SuccessResult
        assertEquals(MandatoryUpdateResult(true, "Actualizá la app para seguir usándola"), result.value)

        // Once the server stops, the check fails. The fallback for 212, the build that was
        // checked, still gives the stored answer, while 213, never checked, gets
        // MandatoryUpdateResult's defaults.
        server.stop()
        assertTrue(check() is ErrorResult)
        assertEquals(MandatoryUpdateResult(true, "Actualizá la app para seguir usándola"), repository.fallbackMandatoryUpdate(212))
        assertEquals(MandatoryUpdateResult(), repository.fallbackMandatoryUpdate(213))
    }

    @Test
    fun aSupportedVersionNeedsNoUpdate() {
        // A minimum of 2.7.0 is below 2.7.25, so no update is needed and the message comes back
        // empty.
        server.setMinimumVersion("app_sube_android", "2.7.0", "Actualizá la app")
        assertEquals(MandatoryUpdateResult(false, ""), (check() as SuccessResult).value)
    }
}
