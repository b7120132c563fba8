/*
 * Drives the sign-up form screen. It sets the listeners, fills the inputs from the shared
 * SignUpFormState object, and then resets that object. It also overrides hooks that hand the base
 * fragment its view model, progress bar, form controls and the signUpResult LiveData. When a
 * result arrives, success navigates with the entered email, and an error puts per-field messages
 * on the email, password and phone inputs.
 */
package com.telvania.user.sign_up.ui

import app.signup.state.SignUpFormState
import com.telvania.user.databinding.FragmentSignUpFormBinding
import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import signup.BaseSignUpFragment
import app.signup.viewmodel.CheckBoxErrorClearListener
import app.signup.viewmodel.InputFieldErrorMessages
import app.signup.viewmodel.SignUpSubmitClickListener
import app.signup.viewmodel.SignUpSuccessEvent
import app.signup.viewmodel.SignUpValidateClickListener
import app.signup.viewmodel.SignUpViewModel
import app.viewmodel.BaseRepositoryViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator

class SignUpFormFragment : BaseSignUpFragment<FragmentSignUpFormBinding>(FragmentSignUpFormBinding::inflate) {

    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation within
     * the fragment's lifetime.
     */
    val viewModel: SignUpViewModel by viewModels()

    override fun generalErrorViewModel(): BaseRepositoryViewModel {
        return viewModel
    }

    override fun initGui()
    {
        binding.checkBoxTermsAndConditions.setOnCheckedChangeListener(CheckBoxErrorClearListener(this))

        binding.textViewTermsLink.apply {
            setLinkTextColor(Color.BLUE)
            // A tap on the terms link passes this fragment to a SignUpSubmitClickListener, not to
            // the validate listener used by the sign-up button.
            setOnClickListener(SignUpSubmitClickListener(this@SignUpFormFragment))
        }

        binding.buttonSignUp.setOnClickListener(SignUpValidateClickListener(this))
        binding.textInputLayoutPassword.requirementsChecklist = binding.passwordRequirementsChecklist

        // Restore the values kept for this form, then clear them
        binding.textInputLayoutEmail.setText(SignUpFormState.email)
        binding.textInputLayoutPassword.setText(SignUpFormState.password)
        binding.textInputLayoutRePassword.setText(SignUpFormState.rePassword)
        binding.textInputLayoutPhoneNumber.setText(SignUpFormState.phoneNumber)
        binding.checkBoxTermsAndConditions.isChecked = SignUpFormState.termsAccepted

        // The shared object is emptied right after it is read, so a second initGui run fills every
        // field with an empty string and unchecks the box.
        SignUpFormState.apply {
            email = ""
            password = ""
            rePassword = ""
            phoneNumber = ""
            termsAccepted = false
        }
    }

    override fun onSuccess(resultNssaResource: NssaResource<out Void, out InputFieldErrorMessages>)
    {
        // Base handling runs first, and only then does navigation leave the form.
        super.onSuccess(resultNssaResource)

        findNavController().navigate(
            SignUpSuccessEvent(
                binding.textInputLayoutEmail.getInput().trim().toString()
            )
        )
    }

    override fun onError(resultNssaResource: NssaResource<out Void, out InputFieldErrorMessages>)
    {
        super.onError(resultNssaResource)

        // A null errorData leaves every field untouched, and the re-password input and checkbox
        // never get a message from this method.
        resultNssaResource.errorData?.let { inputFieldErrorMessages ->
            binding.textInputLayoutEmail.error = inputFieldErrorMessages.emailErrorMessages
            binding.textInputLayoutPassword.error = inputFieldErrorMessages.passwordErrorMessages
            binding.textInputLayoutPhoneNumber.error = inputFieldErrorMessages.phoneNumberErrorMessages
        }
    }

    override fun progressIndicator(): LinearProgressIndicator
    {
        return binding.linearProgressIndicator
    }

    override fun views(): List<View>
    {
        // Six controls are returned, and the terms link and progress indicator are not among them.
        return listOf(
            binding.textInputLayoutEmail,
            binding.textInputLayoutPassword,
            binding.textInputLayoutRePassword,
            binding.textInputLayoutPhoneNumber,
            binding.checkBoxTermsAndConditions,
            binding.buttonSignUp
        )
    }

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Void, InputFieldErrorMessages>>
    {
        return viewModel.signUpResult
    }
}
