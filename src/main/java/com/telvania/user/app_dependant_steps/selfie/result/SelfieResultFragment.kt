/*
 * Sets up the shared result screen for the selfie step from its navigation arguments. The status
 * argument picks the animation, whether the screen counts as a success and whether a retry target
 * exists. errorMessage is returned as the message whatever the status is. The primary and
 * secondary buttons always lead to the same global destinations.
 */
package com.telvania.user.app_dependant_steps.selfie.result

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.telvania.user.R
import com.telvania.user.common.data.model.user.SelfieStatus
import result.BaseResultFragment
import selfie.result.SelfieResultFragmentArgs

/**
 * Fragment que muestra el resultado de la validacion de Selfie.
 * La informacion a mostrar dependera de los argumentos recibidos
 */
internal class SelfieResultFragment : BaseResultFragment() {

    // Navigation args
    private val args: SelfieResultFragmentArgs by navArgs()

    /**
     * Any status other than ON_SUCCESS or ON_ERROR, such as PENDING, gets the pending animation.
     */
    override fun resultAnimationRes() = when (args.status) {
        SelfieStatus.Status.ON_SUCCESS -> R.raw.label_result_success
        SelfieStatus.Status.ON_ERROR -> R.raw.label_result_error
        else -> R.raw.label_result_pending
    }

    override fun resultMessage(): CharSequence = args.errorMessage

    override fun primaryButtonDirections(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileValidationFragment)

    override fun title(): String = getString(R.string.text_title_selfie)

    override fun subtitle(): String = getString(R.string.processing_subtitle_selfie)

    /**
     * Only ON_ERROR gives a retry target, which goes back to the first selfie step. Every other
     * status returns null.
     */
    override fun retryButtonDirections(): NavDirections? = when(args.status) {
        SelfieStatus.Status.PENDING -> null
        SelfieStatus.Status.ON_SUCCESS -> null
        SelfieStatus.Status.ON_ERROR -> ActionOnlyNavDirections(R.id.action_global_selfieStep1Fragment)
        else -> null
    }

    override fun isSuccess(): Boolean = args.status == SelfieStatus.Status.ON_SUCCESS

    override fun secondaryButtonText(): CharSequence = getString(R.string.text_do_later)

    override fun secondaryButtonDirections(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_validationStatusFragment)

}
