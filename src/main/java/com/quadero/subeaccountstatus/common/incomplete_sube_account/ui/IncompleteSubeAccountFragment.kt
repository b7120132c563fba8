/*
 * Abstract screen that gathers a card number (physical accounts only), a clave, a repeated clave
 * on sign-up and an optional ANSES pin, then passes them to the view model's
 * startAccountPendingTasks. Subclasses supply the isPhysical, isSignUp and isAnsesPinRequired
 * flags, the view model and the main-card choice, and initGui uses them to show or hide each field
 * and to wire the listeners. The outcome comes back through resultNssaResourceLiveData, which
 * points at the view model's resultLiveData. onError then copies any InputFieldErrors messages
 * onto the card, clave and pin fields.
 */
package com.quadero.subeaccountstatus.common.incomplete_sube_account.ui

import android.view.View
import app.livedata.SingleEventLiveData
import app.resource.NssaResource
import app.user3.EncryptedUserPrefs
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.telvania.nssacommons.view.LoadingResourceFragment
import com.quadero.subeaccountstatus.R
import com.quadero.subeaccountstatus.databinding.SubeAccountStatusCardAndPinFragmentBinding

abstract class IncompleteSubeAccountFragment :
    LoadingResourceFragment<Void?, InputFieldErrors, SubeAccountStatusCardAndPinFragmentBinding>(SubeAccountStatusCardAndPinFragmentBinding::inflate) {

    abstract val isPhysical: Boolean

    abstract val isSignUp: Boolean

    abstract val isAnsesPinRequired: Boolean

    /**
     * This is lateinit and initGui reads the names from it, so it must be assigned before initGui
     * runs or the read throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: EncryptedUserPrefs

    abstract val incompleteSubeAccountViewModel: IncompleteSubeAccountViewModel

    /**
     * The send click overwrites this each time: it takes the physical card's number, or an empty
     * string for digital accounts.
     */
    var cardNumber = ""


    abstract fun onPasswordRecoveryClick()

    abstract fun withMainCard(): Boolean


    override fun initGui() {
        binding.physicalSelbeRenView.visibility = if (isPhysical) View.VISIBLE else View.GONE
        binding.digitalSelbeRenView.visibility = if (isPhysical) View.GONE else View.VISIBLE
        binding.subeTextInputLayoutTextClaveSube.setSignUp(isSignUp)
        binding.subeTextInputLayoutTextClaveSubeRe.visibility =
            if (isSignUp) View.VISIBLE else View.GONE
        binding.textButtonPassword.visibility = if (isSignUp) View.GONE else View.VISIBLE
        binding.subeTextInputLayoutTextPinAnses.visibility =
            if (isAnsesPinRequired) View.VISIBLE else View.GONE

        binding.digitalSelbeRenView.setAlias(userInfo.getFirstName() + " " + userInfo.getLastName())
        binding.textButtonPassword.setOnClickListener { onPasswordRecoveryClick() }

        // Both click lambdas capture this local, so the chip choice persists between send clicks;
        // -1 means no chip is checked.
        var indexSelected = -1

        // The chip group appears only when linking rather than signing up and the subclass reports
        // a main card; on that path, only chip changes here change the send button's enabled
        // state.
        if (isSignUp.not() && withMainCard()) {
            binding.setPrincipalCard.visibility = View.VISIBLE
            binding.setPrincipalChipGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == View.NO_ID) {
                    indexSelected = -1
                    binding.buttonSend.isEnabled = false
                } else {
                    (0 until group.childCount).forEach {
                        if (group.getChildAt(it).id == checkedId) {
                            indexSelected = it
                        }
                    }
                    binding.buttonSend.isEnabled = true
                }
            }
        } else {
            binding.buttonSend.isEnabled = true
        }

        binding.buttonSend.setOnClickListener {
            // No selection or the first chip marks the card as the principal one
            val setPrincipal = indexSelected == -1 || indexSelected == 0

            cardNumber = if (isPhysical) {
                binding.physicalSelbeRenView.number
            } else {
                ""
            }

            // Both checks run before the && so that each field shows its own error even when the
            // other one fails.
            val isValidCard = isCardNumberValid()
            val isValidClave = isClaveValid()

            if (isValidCard && isValidClave) {
                // The ANSES pin is validated only after the card and clave pass; if it fails, no
                // request is made.
                if (isAnsesPinRequired) {
                    if (binding.subeTextInputLayoutTextPinAnses.validate()) {
                        incompleteSubeAccountViewModel.startAccountPendingTasks(
                            cardNumber,
                            binding.subeTextInputLayoutTextClaveSube.getInput(),
                            binding.subeTextInputLayoutTextPinAnses.getInput(),
                            isPhysical,
                            isSignUp,
                            setPrincipal
                        )
                    }
                } else incompleteSubeAccountViewModel.startAccountPendingTasks(
                    cardNumber,
                    binding.subeTextInputLayoutTextClaveSube.getInput(),
                    "",
                    isPhysical,
                    isSignUp,
                    setPrincipal
                )
            }
        }
    }

    /**
     * Digital accounts have no card number, so they always pass.
     */
    private fun isCardNumberValid(): Boolean = if (isPhysical) {
        binding.physicalSelbeRenView.validator.isValid()
    } else {
        true
    }

    /**
     * On sign-up, the repeated-field validation and the match check both run before combining, so
     * each can set its own error. When not signing up, only the first clave field matters.
     */
    private fun isClaveValid(): Boolean = if (binding.subeTextInputLayoutTextClaveSube.validate()) {
        if (isSignUp) {
            val isValidRepeated = binding.subeTextInputLayoutTextClaveSubeRe.validate()
            val pinsMatching = arePinsMatching()
            isValidRepeated && pinsMatching
        } else {
            true
        }
    } else {
        false
    }

    /**
     * For example, "1234" against "1243" puts the mismatch message on the repeated field and
     * returns false.
     */
    private fun arePinsMatching(): Boolean =
        if (binding.subeTextInputLayoutTextClaveSube.getInput() != binding.subeTextInputLayoutTextClaveSubeRe.getInput()) {
            binding.subeTextInputLayoutTextClaveSubeRe.setError(
                getString(R.string.physical_sube_registration_unmatchedpassword_error)
            )
            false
        } else {
            true
        }

    /**
     * The base handling runs first. If errorData is null, the fields are left untouched; otherwise
     * all three fields get their message, which may be an empty string.
     */
    override fun onError(resultNssaResource: NssaResource<out Void?, out InputFieldErrors>) {
        super.onError(resultNssaResource)
        val inputFieldErrors = resultNssaResource.errorData as InputFieldErrors?
        inputFieldErrors?.let {
            binding.physicalSelbeRenView.setError(it.cardErrorMessages)
            binding.subeTextInputLayoutTextClaveSube.setError(it.claveErrorMessages)
            binding.subeTextInputLayoutTextPinAnses.setError(it.pinErrorMessages)
        }
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.progressBar

    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<Void?, InputFieldErrors>> =
        incompleteSubeAccountViewModel.resultLiveData

    override fun views(): List<View> = listOf(
        binding.selbeRenContainer,
        binding.subeTextInputLayoutTextClaveSube,
        binding.subeTextInputLayoutTextClaveSubeRe,
        binding.subeTextInputLayoutTextPinAnses,
        binding.textButtonPassword,
        binding.buttonSend
    )

    override fun generalErrorViewModel(): IncompleteSubeAccountViewModel =
        incompleteSubeAccountViewModel
}
