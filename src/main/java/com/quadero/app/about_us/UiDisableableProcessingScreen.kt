package com.quadero.app.about_us

import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import appupdate.BaseAuthViewModel
import kotlinx.coroutines.launch

/**
 * A reusable composable that wraps screen content in a Scaffold and shows
 * error messages as snackbars.
 *
 * @param logoutViewModel The ViewModel whose error messages are shown.
 * @param content The composable content to be displayed inside the Scaffold. This is a trailing
 *   lambda.
 */
@Composable
fun UiDisableableProcessingScreen(
    logoutViewModel: BaseAuthViewModel,
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Stays null until the LiveData emits, and a null message shows no snackbar.
    val errorMessage by logoutViewModel.errorLiveData.observeAsState()
    val scaffoldState = rememberScaffoldState()

    Scaffold(scaffoldState = scaffoldState) {
        SnackbarHost(snackbarHostState)

        errorMessage?.let {
            // Keying on the message keeps this effect from restarting on recomposition while the
            // same message is present. It starts again when the message changes, or after this block
            // leaves and re-enters composition, such as when the message turns null and back.
            LaunchedEffect(it) {
                coroutineScope.launch {
                    // The snackbar goes to the scaffold's own host, not to snackbarHostState.
                    scaffoldState.snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Short)
                }
            }
        }

        content()
    }
}
