package com.quadero.mysube.changepassword

import android.content.Context
import androidx.fragment.app.Fragment
import biometric.auth.SecurableOperationListener

/**
 * Runs the screen's securable operation behind the biometric or screen-lock prompt; the outcome
 * reaches the screen through its SecurableOperationListener members.
 */
fun <T> Context.checkSecurity(screen: T) where T : Fragment, T : SecurableOperationListener =
    SecurableOperationListener.BiometricAuthHelper.authenticate(screen, this, screen)
