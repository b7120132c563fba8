/*
 * Runs the login screen: it fills in a remembered e-mail from shared preferences, wires the form's
 * buttons to navigation and click listeners, and reacts to the login result published by
 * LoginFormViewModel. The view model, result live data, progress indicator and view list are
 * handed to the HiltBaseFragment base class through the overrides. On success, a LOGGED_IN status
 * opens the main activity, while NOT_VALIDATED stops the progress indicator and opens account
 * validation with the typed e-mail.
 */
package com.telvania.user.login.ui

import accountvalidation.NavigationHelper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.livedata.SingleEventLiveData
import app.prefs.SharedPrefsHolder
import app.resource.NssaResource
import app.user3.LoginStatus
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.app.BuildConfig
import com.telvania.user.R
import com.telvania.user.databinding.FragmentLoginFormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login3.DebugClickListener
import login3.HiltBaseFragment
import login3.LoginFormClickListener
import login3.LoginFormToAccountValidationDirections
import login3.SignInClickListener

@AndroidEntryPoint
class LoginFormFragment : HiltBaseFragment<LoginStatus, String, FragmentLoginFormBinding>(FragmentLoginFormBinding::inflate) {
    /**
     * Injected by Hilt, so it is set before initGui reads the "PREMAIN_LOGIN_SAVE_EMAIL" flag and
     * the "APP_EMAIL" value from its preferences.
     */
    @Inject lateinit var appInfo: SharedPrefsHolder

    /**
     * Created lazily and scoped to this fragment, so the same instance serves as the error view
     * model and as the source of loginResult.
     */
    val viewModel: LoginFormViewModel by viewModels()

    override fun generalErrorViewModel(): BaseRepositoryViewModel {
        return viewModel
    }

    override fun initGui() {
        // Setup login: restore the remembered email if the user asked for it
        if (appInfo.appSharedPreferencesManager.preferences.getBoolean("PREMAIN_LOGIN_SAVE_EMAIL", false)) {
            binding.checkBoxRemember.isChecked = true
            // If the flag is set but no email was stored, the field is left empty.
            binding.textInputLayoutEmail.setText(
                appInfo.appSharedPreferencesManager.preferences.getString("APP_EMAIL", null) ?: ""
            )
        }
        binding.checkBoxRemember.setOnClickListener {
            // The e-mail of the next successful sign-in is offered again only while this is checked.
            appInfo.appSharedPreferencesManager.putBoolean("PREMAIN_LOGIN_SAVE_EMAIL", binding.checkBoxRemember.isChecked)
        }
        binding.buttonSignUp.setOnClickListener { NavigationHelper.navigate(R.id.singUpFragment, findNavController()) }
        binding.buttonRecover.setOnClickListener(LoginFormClickListener(this))
        binding.buttonDebug.setOnClickListener(DebugClickListener(this))
        binding.buttonSignIn.setOnClickListener(SignInClickListener(this))

        // The debug button is made visible only for the "debug" build type; in other builds it
        // keeps whatever visibility the layout gives it.
        if (BuildConfig.BUILD_TYPE == "debug") {
            binding.buttonDebug.visibility = View.VISIBLE
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each authentication error event shows the same fixed server-error message; the event's
        // value is not used.
        viewModel.authenticationError.observe(
            viewLifecycleOwner,
            Observer {
                uiUtils.showError(
                    view,
                    getString(R.string.error_login_form_error_login_server)
                )
            }
        )
    }

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<LoginStatus, String>> {
        return viewModel.loginResult
    }

    override fun progressIndicator(): LinearProgressIndicator {
        return binding.linearProgressIndicator
    }

    /**
     * Every input and button of the form, returned to the base class.
     */
    override fun views(): List<View> {
        return listOf(
            binding.textInputLayoutEmail,
            binding.checkBoxRemember,
            binding.textInputLayoutPassword,
            binding.buttonSignUp,
            binding.buttonRecover,
            binding.buttonDebug,
            binding.buttonSignIn,
        )
    }

    override fun onSuccess(resultNssaResource: NssaResource<out LoginStatus, out String>) {
        super.onSuccess(resultNssaResource)
        // The !! throws if a success result carries no data; statuses other than the two below are
        // ignored.
        when (resultNssaResource.data!!) {
            LoginStatus.LOGGED_IN -> {
                NavigationHelper.navigate(
                    R.id.action_loginFormFragment_to_mainActivity,
                    findNavController()
                )
            }
            LoginStatus.NOT_VALIDATED -> {
                // Only this branch turns the indicator off before navigating; the LOGGED_IN branch
                // navigates without doing so.
                disableProgressIndicator()
                // The validation screen receives whatever is in the e-mail field now, not the
                // stored "APP_EMAIL" value.
                findNavController().navigate(
                    LoginFormToAccountValidationDirections(
                        binding.textInputLayoutEmail.getInput()
                    )
                )
            }
            else -> {}
        }
    }
}
