/*
 * Adapts the shared password-recovery screen to change the card password behind a device security
 * check. changePassword passes this fragment to checkSecurity. The overridden hooks then send the
 * trimmed new password to the view model, pop back on success, or show a snackbar and leave the
 * loading state on errors. If the device has no lock set up, a dialog offers to open settings.
 */
package com.quadero.mysube.changepassword

import android.content.Intent
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quadero.appcommons.databinding.FragmentSubePasswordRecoveryBinding
import com.quadero.appcommons.sube_password_recovery.SubePasswordRecoveryFragment
import com.quadero.mysube.R

class ChangeSubePasswordFragment : SubePasswordRecoveryFragment() {

    override fun changePassword() {
        requireContext().checkSecurity(this)
    }

    /**
     * The binding is cast to the recovery layout binding. Trimming keeps leading and trailing
     * spaces away from the view model.
     */
    override fun executeSecurableOperation() {
        (binding as FragmentSubePasswordRecoveryBinding).subeTextInputLayoutTextNewSubePassword.getInput()
            .trim().apply {
                viewModel.changePassword(this)
            }
    }

    override fun navigateOnSuccess() {
        findNavController()
            .popBackStack()
    }

    override fun showSecurableRelatedError(errorMessage: String) {
        uiUtils.showSnackbar(view, errorMessage)
        // Returns the screen to its idle state so the user can try again after the error.
        setNotLoadingGui()
    }

    override fun onNoAuthenticationMethodConfigured() {
        MaterialAlertDialogBuilder(requireContext(), R.style.SubeAlertDialogTheme)
            .setTitle("Activá un método de seguridad")
            .setMessage("Para realizar el cambio de clave, por favor, activá algún método de seguridad desde la Configuración de tu teléfono.")
            .setPositiveButton("Ir a Configuración") { _, _ ->
                try {
                    // Starting this intent throws if no activity on the device handles biometric
                    // enrollment, and the catch below covers that case.
                    startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                } catch (exc: Exception) {
                    // Fall back to the general settings screen
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            .setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_settings))
            .show()
    }
}
