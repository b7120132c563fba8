/*
 * Drives BaseRepositoryViewModel.callRepositoryMethod2 with fixed results. A success reaches
 * onResult. A validation error reaches onError, and its message goes to errorLiveData. An offline
 * error sets LoginStateHolder to false. An unknown error calls onAuthenticationError and runs
 * neither callback. The anonymous subclass counts those authentication calls.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import app.livedata.ErrorInfo
import app.livedata.ErrorResult
import app.livedata.OfflineError
import app.livedata.SuccessResult
import app.livedata.UnknownError
import app.livedata.ValidationError
import app.session.LoginStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How a repository result reaches the screen: value, message, offline flag or a new login. */
// Runs in a plain Application: the view model needs none of SubeApp's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryViewModelTest {

    /**
     * Only this count shows that the unknown-error path ran, because neither callback fires on it.
     */
    private var authenticationErrors = 0
    private val viewModel = object : BaseRepositoryViewModel() {
        override fun onAuthenticationError() {
            authenticationErrors++
        }
    }

    /**
     * Wraps the given result in a repository lambda, then idles the main looper. This lets
     * whatever the call posted there run before the captured value and error are returned; without
     * the idle both would still be null.
     */
    private fun <T> call(result: app.livedata.RepositoryResult<T>): Pair<T?, ErrorInfo?> {
        var value: T? = null
        var error: ErrorInfo? = null
        viewModel.callRepositoryMethod2(repositoryMethod = { result }, onResult = { value = it }, onError = { error = it })
        shadowOf(Looper.getMainLooper()).idle()
        return value to error
    }

    @Test
    fun successGivesTheValueAndAServerErrorGivesItsMessage() {
        assertEquals("ok", call(SuccessResult("ok", null)).first)

        val messages = mutableListOf<String>()
        // observeForever needs no lifecycle owner. The single entry asserted below shows that the
        // earlier success left no message behind.
        viewModel.errorLiveData.observeForever { messages += it }
        val refused = ValidationError("INVALID", "La tarjeta no existe", mapOf())
        // An identity check, so it passes only if the very ErrorInfo object reaches onError.
        assertTrue(call(ErrorResult<String>(refused)).second === refused)
        assertEquals(listOf("La tarjeta no existe"), messages)
    }

    @Test
    fun offlineMarksTheLoginStateAndAnUnknownErrorAsksForLogin() {
        call(ErrorResult<String>(OfflineError()))
        // LoginStateHolder is a shared object, so this false value stays in place after the test.
        assertEquals(false, LoginStateHolder.loginState.value)

        val (value, error) = call(ErrorResult<String>(UnknownError()))
        assertEquals(1, authenticationErrors)
        assertNull(value)
        assertNull(error)
    }
}
