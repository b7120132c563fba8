/*
 * Builds the about screen. A thin wrapper collects the view model's terms-and-conditions state and
 * passes it, with a fetch lambda, into a stateless content composable. The content shows feature
 * blocks, a terms section and a rate button in a scrollable column, with the version text kept
 * below it. Tapping the terms header starts a fetch and sets a saveable flag. While that flag is
 * set, a SUCCESS state hands the text to onTermsAndConditionsLoaded and an ERROR state is logged,
 * and both clear the flag.
 */
package com.quadero.app.about_us

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material.Button
import com.quadero.app.R
import app.logging.Logger2 as Logger
import app.resource.NssaResource as Resource
import app.resource.ResourceStatus

@Composable
fun AboutUsScreen(
    onTermsAndConditionsLoaded: (String) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRateMeClick: () -> Unit,
    aboutUsViewModel: AboutUsViewModel = viewModel()
) {
    // Each new emission from the state flow recomposes this screen, and the value can be null
    // before any request is made.
    val termsAndConditionsReady by aboutUsViewModel.appTermsAndConditionsTextState.collectAsState()
    AboutUsScreenContent(
        onTermsAndConditionsLoaded,
        onPrivacyPolicyClick,
        onRateMeClick,
        termsAndConditionsReady,
        { aboutUsViewModel.getAppTermsAndConditionsText() }
    )
}

@Composable
private fun AboutUsScreenContent(
    onTermsAndConditionsLoaded: (String) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRateMeClick: () -> Unit,
    termsAndConditionsReady: Resource<String, String>?,
    getAppTermsAndConditionsText: () -> Unit
) {
    // Starts false, so a SUCCESS left in the view model from an earlier visit does not fire the
    // callback again. Only a fetch started here with the flag set does. It is saveable, so it
    // survives configuration changes.
    var gettingAppTermsAndConditions by rememberSaveable {
        mutableStateOf(false)
    }

    // Manejar lo correspondiente a los términos y condiciones
    if (termsAndConditionsReady != null &&
        gettingAppTermsAndConditions
    ) {
        // LOADING and any other status fall to the empty branch and leave the flag set, so the
        // check runs again on the next emission.
        when (termsAndConditionsReady.status) {
            ResourceStatus.SUCCESS -> {
                // The flag is cleared before the callback so later recompositions that still see
                // this same SUCCESS state do not call it again.
                gettingAppTermsAndConditions = false
                // Assumes a SUCCESS resource always carries data; a null payload would throw here.
                onTermsAndConditionsLoaded(termsAndConditionsReady.data!!)
            }

            ResourceStatus.ERROR -> {
                gettingAppTermsAndConditions = false
                Logger.debug("ERROR!")
            }

            else -> {}
        }
    }

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this scrolling column all height left over after the version text, so
        // that text stays at the bottom outside the scroll.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null state counts as not loading.
            val loadingTermsAndConditions = termsAndConditionsReady?.status == ResourceStatus.LOADING
            // La barra de progreso sólo se ve mientras se cargan los términos
            val alpha = if (loadingTermsAndConditions) 1f else 0f
            // Hiding the bar with alpha 0 instead of removing it keeps its space, so the content
            // below does not jump when loading starts or ends.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().alpha(alpha))

            FeatureGroup(
                R.drawable.rocket_wallet_wallet_fill0_24px_369,
                R.string.simple_and_fast,
                R.string.phrase_simple_and_fast
            )
            FeatureGroup(
                R.drawable.rocket_wallet_monetization_on_fill0_24px_369,
                R.string.rates_and_discounts,
                R.string.phrase_rates_and_discounts
            )
            FeatureGroup(
                R.drawable.rocket_wallet_history_fill0_24px_369,
                R.string.practical_transaction_history,
                R.string.phrase_practical_transaction_history
            )

            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                color = Color.Gray,
                thickness = 1.dp
            )

            TermsAndConditions(
                {
                    // The flag is set in the same click handler right after the request. The next
                    // state emission is therefore checked against a raised flag.
                    getAppTermsAndConditionsText()
                    gettingAppTermsAndConditions = true
                },
                onPrivacyPolicyClick
            )

            Button(
                onClick = onRateMeClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
            ) {
                Text(text = stringResource(R.string.aboutUsRateMe))
            }
        }

        // Combines the localized label with a version literal written into the code.
        Text(
            text = "${stringResource(R.string.versionName)} 2.7.25-212",
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

@Preview
@Composable
private fun AboutUsScreenContentPreview() {
    // The preview gets a SUCCESS state, but the flag starts false, so no callback runs.
    AboutUsScreenContent(
        {},
        {},
        {},
        Resource(ResourceStatus.SUCCESS, "Hola", null),
        {}
    )
}

/**
 * The same view model instance goes to both the processing wrapper and the screen, so both work on
 * one shared state.
 */
@Composable
fun AboutUsUiDisableableProcessingScreen(
    onTermsAndConditionsLoaded: (String) -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onRateMeClick: () -> Unit,
    aboutUsViewModel: AboutUsViewModel = viewModel()
) {
    UiDisableableProcessingScreen(aboutUsViewModel) {
        AboutUsScreen(
            onTermsAndConditionsLoaded,
            onPrivacyPolicyClick,
            onRateMeClick,
            aboutUsViewModel
        )
    }
}

/**
 * Stacks an icon, an 18sp bold title and a body text, all looked up from resource ids.
 */
@Composable
fun FeatureGroup(
    logoId: Int,
    groupTitleId: Int,
    groupBodyId: Int
) {
    Column {
        Image(
            painter = painterResource(logoId),
            contentDescription = "Logo del grupo de funcionalidades"
        )

        Text(
            text = stringResource(groupTitleId),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = stringResource(groupBodyId)
        )
    }
}

/**
 * Shows an icon and two underlined blue links. The first runs onTermsAndConditionsClick and the
 * second runs onPrivacyPolicyClick. The privacy link applies padding after clickable, so its 16dp
 * top gap is also part of the tap area.
 */
@Composable
fun TermsAndConditions(
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    Column {
        Image(
            painter = painterResource(R.drawable.rocket_wallet_description_fill0_24px_369),
            contentDescription = "Logo de términos y condiciones"
        )

        Text(
            text = stringResource(R.string.aboutUsTermsAndConditionsHeader),
            color = Color.Blue,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable(onClick = onTermsAndConditionsClick)
        )

        Text(
            text = stringResource(R.string.aboutUsTermsAndConditionsSectionDataPrivacy),
            color = Color.Blue,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .clickable(onClick = onPrivacyPolicyClick)
                .padding(top = 16.dp)
        )
    }
}
