/*
 * Builds the two no-argument navigation actions out of the verification screen; the fragment picks
 * one from the zone result.
 */
package com.quadero.app.pilot.verification.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quadero.app.R

/**
 * Acciones de navegación que parten de [PilotVerificationFragment].
 */
class PilotVerificationFragmentDirections private constructor() {
    companion object {
        /**
         * Used for both NO and MAYBE results.
         */
        fun actionPilotVerificationFragmentToOutOfPilotLocationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pilotVerificationFragment_to_outOfPilotLocationFragment)

        /**
         * Used only for the YES result.
         */
        fun actionPilotVerificationFragmentToPilotWelcomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pilotVerificationFragment_to_pilotWelcomeFragment)
    }
}
