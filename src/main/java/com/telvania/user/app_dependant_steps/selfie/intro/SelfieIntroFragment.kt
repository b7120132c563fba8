/*
 * Shows the selfie intro by giving BaseIntroFragment an animation and a title resource. When asked
 * to move on, it navigates to face detection.
 */
package com.telvania.user.app_dependant_steps.selfie.intro

import accountvalidation.NavigationHelper
import androidx.navigation.fragment.NavHostFragment
import intro.BaseIntroFragment
import com.telvania.user.R

class SelfieIntroFragment : BaseIntroFragment() {

    override val animationRes = 2131886106
    override val titleResId = 2131952735
    override fun navigateToNext() = NavigationHelper.navigate(
        R.id.action_intro_fragment_to_face_detection_fragment,
        NavHostFragment.findNavController(this)
    )
}
