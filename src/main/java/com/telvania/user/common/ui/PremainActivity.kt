/*
 * Hosts the pre-main navigation flow in a NavHostFragment and guards leaving its onboarding steps.
 * onCreate inflates the layout, takes the NavController, can restart the graph at the sign-up
 * destination, and builds the AppBarConfiguration, so navController and appBarConfiguration are
 * set before onSupportNavigateUp or onExitConfirmed use them. A back press on one of the listed
 * step fragments opens the injected exit dialog instead of navigating back. When the dialog
 * reports confirmation through onExitConfirmed, three stored tokens are removed and the flow moves
 * to the login error destination. Any emission of the shared login state shows an error message.
 */
package com.telvania.user.common.ui

import dialog.AppDependantStepsExitDialog
import dialog.AppDependantStepsExitDialog.ExitDialogListener
import androidx.navigation.NavController
import app.core.removePreference
import app.session.LoginStateHolder
import app.version.SnackbarHelper
import androidx.activity.viewModels
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import appupdate.AppUpdateBaseActivity
import appupdate.ClearTokensViewModel
import com.telvania.user.R
import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.access.AppTermsAndConditionsAccessFragment
import com.telvania.user.app_dependant_steps.app_terms_and_conditions.processing.AppTermsAndConditionsProcessingFragment
import com.telvania.user.app_dependant_steps.dni.qr_code.intro.DniQrCodeIntroFragment
import com.telvania.user.app_dependant_steps.dni.qr_code.result.DniQrCodeResultFragment
import com.telvania.user.app_dependant_steps.selfie.intro.SelfieIntroFragment
import com.telvania.user.app_dependant_steps.selfie.pending_result.ui.SelfiePendingResultFragment
import com.telvania.user.app_dependant_steps.selfie.result.SelfieResultFragment
import com.telvania.user.app_dependant_steps.welcome.AppDependantStepsWelcomeFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.PremainActivityBinding
import javax.inject.Inject

@AndroidEntryPoint
class PremainActivity : AppUpdateBaseActivity(), ExitDialogListener {

    /**
     * Supplies the clear-tokens use case whose encrypted preferences onExitConfirmed clears.
     */
    private val viewModel: ClearTokensViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: PremainActivityBinding

    /**
     * A single injected instance is reused for every back press, which is why onBackPressed checks
     * whether it is already added.
     */
    @Inject
    lateinit var appDependantStepsExitDialog: AppDependantStepsExitDialog

    @Inject
    lateinit var uiUtils: SnackbarHelper

    override fun onBackPressed() {
        // Si el fragmento actual es uno de los pasos dependientes de la app, muestra el diálogo de
        // confirmación; si no, continúa hacia atrás.
        val navHost =
            supportFragmentManager.findFragmentById(R.id.premain_fragmentContainerView) ?: return

        // Only the first fragment in the nav host's child manager is tested against the step types
        // below.
        val currentFragment = navHost.childFragmentManager.fragments[0]

        if (currentFragment is AppDependantStepsWelcomeFragment
            || currentFragment is SelfieIntroFragment
            || currentFragment is SelfiePendingResultFragment
            || currentFragment is SelfieResultFragment
            || currentFragment is AddUserToGroupFragment
            || currentFragment is DniQrCodeIntroFragment
            || currentFragment is DniQrCodeResultFragment
            || currentFragment is AppTermsAndConditionsAccessFragment
            || currentFragment is AppTermsAndConditionsProcessingFragment
        ) {
            // Repeated back presses while the dialog is open would otherwise try to add the same
            // fragment instance a second time.
            if (!appDependantStepsExitDialog.isAdded) {
                appDependantStepsExitDialog.show(supportFragmentManager, "BioIdExitDialog")
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PremainActivityBinding.inflate(layoutInflater)
        // The nav host lives in this layout, so it can be looked up only once the content is set.
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.premain_fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        // Si el intent incluye el extra "fragment" con valor "signUp", el gráfico de navegación
        // se configura manualmente para arrancar en el registro.
        val extras = intent.extras
        if (extras != null) {
            if (extras.getString("fragment") == "signUp") {
                val graph = navController.navInflater
                    .inflate(R.navigation.navigation_graph_premain)
                // Only the start destination changes; the rest of the inflated graph stays the
                // same.
                graph.setStartDestination(R.id.singUpFragment)
                navController.graph = graph
            }
        }
        // Built after any graph replacement, so that the sign-up start destination counts as top
        // level when the intent asks for it.
        appBarConfiguration = AppBarConfiguration(navController.graph)

        // The emitted value is ignored, so every emission shows the same error text over the root
        // view.
        LoginStateHolder.loginState.observe(this, {
            uiUtils.showError(
                binding.root,
                getString(R.string.premainLoginError)
            )
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when the NavController cannot go up, for example at a
        // top-level destination.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onExitConfirmed() {
        // The three removals below all act on the same encrypted preferences object.
        val preferences = viewModel.clearTokensUseCase.userInfo.encryptedPrefs
        preferences.removePreference("PREMAIN_USER_ACCESS_TOKEN_KEY")
        preferences.removePreference("PREMAIN_USER_FIREBASE_TOKEN_KEY")
        preferences.removePreference("PREMAIN_USER_REFRESH_TOKEN_KEY")

        // Pops the current destination first, so the error screen replaces it on the back stack
        // rather than stacking above it.
        navController.popBackStack()
        navController.navigate(R.id.errorPremainLoginFragment)
    }
}
