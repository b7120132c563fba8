/*
 * Signup form for the physical account flow: it exposes haveAnyMainCard and requiresAnsesPin from
 * its navigation arguments, together with fixed physical and signup flags, to its base class. On
 * success it first lets the base class handle the result, then opens the card screen by deep link
 * and removes itself from the back stack.
 */
package com.quadero.subeaccountstatus.physical.sube_sign_up.ui

import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.quadero.subeaccountstatus.R
import com.quadero.subeaccountstatus.common.incomplete_sube_account.ui.InputFieldErrors
import com.quadero.subeaccountstatus.physical.ui.PhysicalSubeAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.resource.NssaResource

@AndroidEntryPoint
class SubeSignupFragment : Hilt_SubeSignupFragment() {

  private val safeArgs by navArgs<SubeSignupFragmentArgs>()

  override val incompleteSubeAccountViewModel: PhysicalSubeAccountViewModel by viewModels()

  override val isPhysical = true
  override val isSignUp = true
  override fun withMainCard() = safeArgs.haveAnyMainCard
  override val isAnsesPinRequired: Boolean get() = safeArgs.requiresAnsesPin

  override fun onPasswordRecoveryClick() {
  }

  /**
   * super runs first, so the base handling of the result is done before navigation leaves this
   * fragment.
   */
  override fun onSuccess(resultNssaResource: NssaResource<out Void?, out InputFieldErrors>) {
    super.onSuccess(resultNssaResource)

    // Navegar directo a la tarjeta
    val deepLinkUri = "android-app://mysube/my_sube_fragment/${cardNumber}".toUri()

    val deepLinkRequest = NavDeepLinkRequest.Builder
      .fromUri(deepLinkUri)
      .build()

    val currentSubeSignupFragmentRoute = R.id.subeSignupFragment
    val isInclusive = true // Hay que eliminar este fragmento también

    // Popping inclusively up to subeSignupFragment drops this form, so Back from the card screen
    // does not return to it; saveState false discards the form's state.
    val navOptions = navOptions {
      popUpTo(currentSubeSignupFragmentRoute) {
        inclusive = isInclusive
        saveState = false
      }
    }

    findNavController().navigate(deepLinkRequest, navOptions)
  }
}
