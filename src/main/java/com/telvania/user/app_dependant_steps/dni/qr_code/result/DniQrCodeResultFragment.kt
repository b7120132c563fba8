/*
 * Supplies the texts and navigation targets that BaseResultFragment shows for a DNI check result.
 * Every value comes from the navigation arguments: result type, message, name and dni. The result
 * counts as a success only when the type is SUCCESS. PERSON_ALREADY_EXISTS gets its own
 * description, subtitle and secondary button. Other failures get an empty description and no
 * secondary button. Each member is a getter, so it reads args again on every access.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.result

import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections
import resultscreen.BaseResultFragment
import dniqrresult.DniQrCodeResultArgs
import com.squareup.phrase.Phrase
import androidx.fragment.app.Fragment
import com.telvania.user.common.data.model.user.DniValidation.Result

class DniQrCodeResultFragment : BaseResultFragment() {

    /**
     * Arguments are parsed lazily on first use and throw IllegalStateException if the fragment has
     * no arguments bundle.
     */
    private val args: DniQrCodeResultArgs by NavArgsLazy(DniQrCodeResultArgs::class) {
        val fragment: Fragment = this
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    override val headerTitle: Int
        get() = 2131886095

    override val isSuccess: Boolean
        get() = args.resultType == Result.Type.SUCCESS

    // Chosen by the declaration position of the result type
    override val titleRes: Int
        get() = when (args.resultType.ordinal) {
            // Ordinals 1 and 4 share a title and 3 has its own. Every other ordinal, including 0,
            // gets the default. Reordering the Result.Type entries changes which title appears.
            1, 4 -> 2131886091
            3 -> 2131886092
            else -> 2131886090
        }

    override val messageText: CharSequence
        get() = args.message

    override val description: String
        get() = when (isSuccess) {
            true -> getString(2131952731)
            // Failures other than PERSON_ALREADY_EXISTS get an empty description instead of a
            // string resource.
            false -> {
                if (args.resultType == Result.Type.PERSON_ALREADY_EXISTS)
                    getString(2131952730)
                else ""
            }
        }

    override val subtitle: String
        get() = when (args.resultType) {
            Result.Type.PERSON_ALREADY_EXISTS -> getString(2131952728)
            else -> getString(2131952729)
        }

    override val formattedMessage: CharSequence
        get() = Phrase.from(resources.getText(2131952732)).apply {
            // The name and dni arguments fill the matching placeholders in the pattern. Phrase
            // rejects a key missing from the pattern and fails to format if a placeholder is left
            // unset.
            put("name", args.name)
            put("dni", args.dni)
        }.format()

    override val footerButton: ActionOnlyNavDirections
        get() = ActionOnlyNavDirections(2131296376)

    override val primaryButton: ActionOnlyNavDirections
        get() = when (args.resultType) {
            Result.Type.PERSON_ALREADY_EXISTS -> ActionOnlyNavDirections(2131296375)
            else -> ActionOnlyNavDirections(2131296375)
        }

    override val secondaryButton: NavDirections?
        get() = when (isSuccess) {
            true -> ActionOnlyNavDirections(2131296375)
            // Returns null, meaning no secondary button, for every failure except
            // PERSON_ALREADY_EXISTS.
            false -> {
                if (args.resultType == Result.Type.PERSON_ALREADY_EXISTS) ActionOnlyNavDirections(2131296374)
                else null
            }
        }
}
