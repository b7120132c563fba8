/*
 * A collapsible card that lists up to two benefit lines, both worked out from the benefit case in
 * a BenefitMessageData. Tapping the fixed header opens or closes the hidden section and its
 * divider, and swaps the arrow icon to match. setLoading hides the whole card. showBenefitsList
 * fills both lines, hides the second line when it is empty, and then shows the card again. Place
 * names from argMsg1 or argMsg2 are lowercased and then have their first character uppercased
 * before being formatted into the label strings.
 */
package com.quadero.app.benefits.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.quadero.app.R
import com.quadero.app.benefits.model.BenefitMessageData
import com.quadero.app.databinding.SubeBenefitLayoutBinding

/**
 * Only this two-argument constructor exists, so the view is meant to be inflated from XML; attrs
 * may be null.
 */
class SubeBenefitView constructor(
    context: Context, attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    /**
     * Assigned once in init. The layout is inflated with attachToRoot set to true, so the returned
     * view is this card, and bind resolves the child views inside it.
     */
    private var binding: SubeBenefitLayoutBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.sube_benefit_layout, this, true)
        binding = SubeBenefitLayoutBinding.bind(view)

        // The state comes from hiddenLayout alone: isVisible is true only for VISIBLE, so a GONE
        // or INVISIBLE section expands on the next tap. The divider always follows the hidden
        // section, and the arrow points right when closed and down when open.
        binding.fixedLayout.setOnClickListener {
            if (binding.hiddenLayout.isVisible) {
                binding.hiddenLayout.visibility = View.GONE
                binding.materialDivider.visibility = View.GONE
                binding.arrowButton.setImageResource(R.drawable.icon_arrow_right)
            } else {
                binding.hiddenLayout.visibility = View.VISIBLE
                binding.materialDivider.visibility = View.VISIBLE
                binding.arrowButton.setImageResource(R.drawable.icon_arrow_bottom)
            }
        }
    }

    /**
     * The card is hidden instead of showing a placeholder; only showBenefitsList makes it visible
     * again.
     */
    fun setLoading() {
        this.visibility = View.GONE
    }

    /**
     * This when has no else branch, so it must list every BenefitCase to compile. A new enum value
     * therefore needs a branch here, while the second when falls back to an empty string.
     */
    fun showBenefitsList(benefitMessageData: BenefitMessageData) {
        // First benefit line
        var benefitText = when (benefitMessageData.benefitCase) {
            // National cases show a fixed label with no argument, even when combined with a local
            // or student benefit; that other benefit goes on the second line.
            BenefitMessageData.BenefitCase.NATIONAL_CASE, BenefitMessageData.BenefitCase.NATIONAL_LOCAL_CASE, BenefitMessageData.BenefitCase.NATIONAL_PENDING_LOCAL_CASE, BenefitMessageData.BenefitCase.NATIONAL_PENDING_STUDENT_CASE, BenefitMessageData.BenefitCase.NATIONAL_STUDENT_CASE -> context.getString(
                R.string.national_label
            )

            // Example: argMsg1 "SAN LUIS" becomes "San luis". Only the first character of the
            // whole string is uppercased, not each word.
            BenefitMessageData.BenefitCase.ONE_LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.DOUBLE_LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            // Unlike the other single-local cases, LOCAL_CASE takes its place name from argMsg2.
            BenefitMessageData.BenefitCase.LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.LOCAL_PENDING_LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.LOCAL_STUDENT_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.LOCAL_PENDING_STUDENT_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            // Cases that start with a pending national benefit share one pending label; any local
            // or student part is shown on the second line.
            BenefitMessageData.BenefitCase.PENDING_NATIONAL_LOCAL_CASE, BenefitMessageData.BenefitCase.PENDING_NATIONAL_PENDING_LOCAL_CASE, BenefitMessageData.BenefitCase.PENDING_NATIONAL_CASE, BenefitMessageData.BenefitCase.PENDING_NATIONAL_STUDENT_CASE, BenefitMessageData.BenefitCase.PENDING_NATIONAL_PENDING_STUDENT_CASE -> context.getString(
                R.string.national_pending_label
            )

            // Like LOCAL_CASE, PENDING_LOCAL_CASE reads argMsg2, while the other pending-local
            // cases read argMsg1.
            BenefitMessageData.BenefitCase.PENDING_LOCAL_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.ONE_PENDING_LOCAL_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.PENDING_LOCAL_LOCAL_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.DOUBLE_PENDING_LOCAL_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.PENDING_LOCAL_STUDENT_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.PENDING_LOCAL_PENDING_STUDENT_CASE -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg1.lowercase().replaceFirstChar { it.uppercase() })
            }

            // Student labels take no argument.
            BenefitMessageData.BenefitCase.STUDENT_CASE -> context.getString(R.string.student_label)
            BenefitMessageData.BenefitCase.PENDING_STUDENT_CASE -> context.getString(R.string.student_pending_label)

            // Both suspended cases show the no-benefits text on the first line, but the second
            // when can still give them a local line.
            BenefitMessageData.BenefitCase.NO_BENEFICIARY_CASE, BenefitMessageData.BenefitCase.SUSPENDED_NATIONAL_PEDING_LOCAL_CASE, BenefitMessageData.BenefitCase.SUSPENDED_NATIONAL_LOCAL_CASE -> context.getString(
                R.string.no_benefits_label
            )
            BenefitMessageData.BenefitCase.UNDETERMINED -> context.getString(R.string.no_benefits_label)
        }

        // The first line is always set, so it is never left empty.
        binding.textViewBenefit1.text = benefitText;

        // Second benefit line, hidden when empty

        benefitText = when (benefitMessageData.benefitCase) {
            // For combined cases, the second place name always comes from argMsg2. Example:
            // DOUBLE_LOCAL_CASE with argMsg1 "ROSARIO" and argMsg2 "SANTA FE" gives a local label
            // for "Rosario" on line one and one for "Santa fe" on line two.
            BenefitMessageData.BenefitCase.DOUBLE_LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.NATIONAL_LOCAL_CASE -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            // Here the second benefit is the pending one, so it uses the pending label.
            BenefitMessageData.BenefitCase.NATIONAL_PENDING_LOCAL_CASE,
            BenefitMessageData.BenefitCase.LOCAL_PENDING_LOCAL_CASE,
            -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.NATIONAL_PENDING_STUDENT_CASE,
            BenefitMessageData.BenefitCase.LOCAL_PENDING_STUDENT_CASE,
            -> {
                context.getString(R.string.student_pending_label)
            }

            BenefitMessageData.BenefitCase.NATIONAL_STUDENT_CASE,
            BenefitMessageData.BenefitCase.LOCAL_STUDENT_CASE,
            -> {
                context.getString(R.string.student_label)
            }

            // When the first line is pending, the second line shows the active benefit with the
            // plain local label.
            BenefitMessageData.BenefitCase.PENDING_NATIONAL_LOCAL_CASE,
            BenefitMessageData.BenefitCase.PENDING_LOCAL_LOCAL_CASE,
            -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            BenefitMessageData.BenefitCase.PENDING_NATIONAL_PENDING_LOCAL_CASE,
            BenefitMessageData.BenefitCase.DOUBLE_PENDING_LOCAL_CASE,
            BenefitMessageData.BenefitCase.SUSPENDED_NATIONAL_PEDING_LOCAL_CASE,
            -> {
                context.getString(
                    R.string.local_pending_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            // A pending first benefit paired with an active student benefit shows the plain
            // student label.
            BenefitMessageData.BenefitCase.PENDING_NATIONAL_STUDENT_CASE,
            BenefitMessageData.BenefitCase.PENDING_LOCAL_STUDENT_CASE,
            -> {
                context.getString(R.string.student_label)
            }

            BenefitMessageData.BenefitCase.PENDING_NATIONAL_PENDING_STUDENT_CASE,
            BenefitMessageData.BenefitCase.PENDING_LOCAL_PENDING_STUDENT_CASE,
            -> {
                context.getString(R.string.student_pending_label)
            }

            // The first line reads as no benefits, yet the local place from argMsg2 is still shown
            // here.
            BenefitMessageData.BenefitCase.SUSPENDED_NATIONAL_LOCAL_CASE,
            -> {
                context.getString(
                    R.string.local_label,
                    benefitMessageData.argMsg2.lowercase().replaceFirstChar { it.uppercase() })
            }

            else -> {
                ""
            }
        }
        // The else branch gives an empty string, and that is the only value that hides the second
        // line.
        binding.textViewBenefit2.text = benefitText
        binding.textViewBenefit2.visibility =
            if (binding.textViewBenefit2.text != "") View.VISIBLE else View.GONE
        // The card is shown only after both lines are set, which undoes setLoading.
        this.visibility = View.VISIBLE
    }

}
