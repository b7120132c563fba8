/*
 * Supplies a layout and title resource to the injectable base and, on navigateToNext, follows the
 * navigation action to the dashboard.
 */
package com.telvania.user.app_dependant_steps.welcome

import accountvalidation.NavigationHelper
import androidx.navigation.fragment.NavHostFragment
import app.injection.InjectableFragment
import com.telvania.user.R

class AppDependantStepsWelcomeFragment : InjectableFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_add_steps_welcome

    override val titleResId: Int
        get() = R.string.more_steps_to_activate_the_app

    override fun navigateToNext() {
        // findNavController requires this fragment to sit inside a NavHostFragment hierarchy, or
        // it throws.
        NavigationHelper.navigate(
            R.id.action_appDependantStepsWelcomeFragment_to_dashboardFragment,
            NavHostFragment.findNavController(this)
        )
    }

}
