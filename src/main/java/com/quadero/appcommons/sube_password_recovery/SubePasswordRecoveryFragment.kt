/*
 * Shows a form for entering and confirming a new SUBE password, and leaves the actual request and
 * the later navigation to concrete subclasses. When the button is pressed, the fragment checks the
 * new password field and checks that both entries match. changePassword runs only when both checks
 * pass. The fragment gives the base class the view model's changePasswordStatusLiveData as its
 * result source, the three input views and a progress bar. On success it shows a green snackbar
 * and then calls navigateOnSuccess.
 */
package com.quadero.appcommons.sube_password_recovery

import android.view.View

import androidx.fragment.app.viewModels

import biometric.auth.SecurableOperationListener

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quadero.appcommons.R
import com.quadero.appcommons.databinding.FragmentSubePasswordRecoveryBinding

import dagger.hilt.android.AndroidEntryPoint

import app.livedata.SingleEventLiveData
import app.resource.NssaResource

/**
 * Fragment que le entrega al usuario un formulario para cambiar su clave SUBE.
 */
@AndroidEntryPoint
abstract class SubePasswordRecoveryFragment :
    Hilt_SubePasswordRecoveryFragment<Boolean, String, FragmentSubePasswordRecoveryBinding>(FragmentSubePasswordRecoveryBinding::inflate),
    SecurableOperationListener {


  /**
   * This one instance serves generalErrorViewModel and resultNssaResourceLiveData, so error
   * handling and the result stream share the same view model.
   */
  val viewModel: SubePasswordRecoveryViewModel by viewModels()

  override fun generalErrorViewModel(): SubePasswordRecoveryViewModel = viewModel

  override fun initGui() {
    binding.button.setOnClickListener {
      // Both checks are stored before the if, so the confirmation mismatch error still appears
      // when the new password itself fails validation.
      val isValidNewPasswordComponent =
          binding.subeTextInputLayoutTextNewSubePassword.validate()
      val isValidConfirmationNewPasswordComponent =
          verifyCoincidentPasswords()
      if (isValidNewPasswordComponent && isValidConfirmationNewPasswordComponent)
        changePassword()
    }

  }

  /*
  El resultado exitoso se muestra con un snackbar verde y luego se navega.
   */
  override fun onSuccess(resultNssaResource: NssaResource<out Boolean, out String>) {
    super.onSuccess(resultNssaResource)
    uiUtils.makeGreenSnackbar(binding.root, "Actualizaste tu clave SUBE")
    navigateOnSuccess()
  }

  override fun views(): List<View> {
    return listOf(
        binding.subeTextInputLayoutTextNewSubePassword,
        binding.subeTextInputLayoutTextReNewSubePassword,
        binding.button)
  }

  override fun progressIndicator(): LinearProgressIndicator = binding.linearProgressIndicator

  /**
   * Compares the raw inputs with ==, so two empty fields count as matching. On a mismatch it sets
   * the error only on the confirmation field and returns false.
   */
  private fun verifyCoincidentPasswords(): Boolean {
    val isValidConfirmationNewPasswordComponentBoolean = (binding.subeTextInputLayoutTextNewSubePassword.getInput() ==
        binding.subeTextInputLayoutTextReNewSubePassword.getInput())
    if (!isValidConfirmationNewPasswordComponentBoolean)
        binding.subeTextInputLayoutTextReNewSubePassword.error = getString(R.string.error_2629)
    return isValidConfirmationNewPasswordComponentBoolean
  }

  /**
   * This is the same event LiveData that SubePasswordRecoveryViewModel.changePassword sets to
   * loading and then to SUCCESS or ERROR.
   */
  override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Boolean, String>> {
    return viewModel.changePasswordStatusLiveData
  }

  abstract  fun navigateOnSuccess()

  abstract fun changePassword()

}
