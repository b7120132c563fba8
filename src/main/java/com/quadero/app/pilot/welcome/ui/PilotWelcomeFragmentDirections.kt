/*
 * Describes the move from the welcome screen to the terms screen, carrying the terms text as its
 * only argument. The private constructor leaves the companion factory as the way to get an action.
 */
package com.quadero.app.pilot.welcome.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

public class PilotWelcomeFragmentDirections private constructor() {
    public data class ActionPilotWelcomeFragmentToPilotTycFragment(
        public val appTermsAndConditionsText: String
    ) : NavDirections {
        /**
         * This id must name an action in the navigation graph that leads to the terms screen.
         */
        public override val actionId: Int = R.id.action_pilotWelcomeFragment_to_pilotTycFragment

        /**
         * Each read builds a new Bundle under the key that PilotTycFragmentArgs.fromBundle
         * expects.
         */
        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("appTermsAndConditionsText", this.appTermsAndConditionsText)
                return result
            }
    }

    /**
     * The factory returns the NavDirections type, so callers pass it straight to navigate.
     */
    public companion object {
        /**
         * Crear una instancia desde PilotWelcomeFragment al PilotTycFragment con los argumentos suministrados.
         *
         * @param appTermsAndConditionsText El argumento appTermsAndConditionsText
         */
        public fun actionPilotWelcomeFragmentToPilotTycFragment(appTermsAndConditionsText: String):
                NavDirections = ActionPilotWelcomeFragmentToPilotTycFragment(appTermsAndConditionsText)
    }
}
