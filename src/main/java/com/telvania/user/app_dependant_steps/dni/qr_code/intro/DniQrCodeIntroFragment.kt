/*
 * Shows the shared intro screen with its own animation and title, and moves to the DNI QR scan
 * screen through NavigationHelper when navigateToNext runs.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.intro

import accountvalidation.NavigationHelper
import androidx.navigation.fragment.findNavController
import com.telvania.user.R
import intro.BaseIntroFragment

internal class DniQrCodeIntroFragment : BaseIntroFragment() {

    override val animationRes = 2131886087

    override val titleResId = 2131952723

    override fun navigateToNext() {
        NavigationHelper.navigate(R.id.action_dniQrCodeIntroFragment_to_dniQrCodeScanFragment, findNavController())
    }
}
