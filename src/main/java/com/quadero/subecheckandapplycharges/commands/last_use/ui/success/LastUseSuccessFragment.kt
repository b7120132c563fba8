/*
 * Shows the result of a last-use read. It fills in the description and the date and picks an
 * animation from the transportation type. It shows the container layout when travelType is 1. When
 * integrationStep is positive, it shows a card with a pluralized title and a click listener.
 */
package com.quadero.subecheckandapplycharges.commands.last_use.ui.success

import android.view.View
import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.subecheckandapplycharges.R
import com.quadero.subecheckandapplycharges.databinding.FragmentLastUseSuccessBinding
import lastusesuccess.ActionButtonClickListener
import lastusesuccess.IntegrationClickListener
import lastusesuccess.LastUseSuccessFragmentArgs

class LastUseSuccessFragment : BaseBindingFragment<FragmentLastUseSuccessBinding>(FragmentLastUseSuccessBinding::inflate) {

    override fun observeViewModel() {}

    override fun initGui() {
        val args: LastUseSuccessFragmentArgs by navArgs()
        val card = args.lastUseResult
        with(binding) {
            footerText.text = card.description
            counterText.text = card.date
            animationView.setAnimation(
                when (card.transportationType.toInt()) {
                    0 -> R.raw.bus
                    1 -> R.raw.motorcycle
                    2 -> R.raw.cable
                    57 -> R.raw.car_1
                    else -> R.raw.car
                }
            )
            // Only a travelType of 1 changes the container's visibility. Any other value leaves it
            // as the layout set it.
            if (card.travelType.toInt() == 1)
                containerLayout.visibility = View.VISIBLE
            if (card.integrationStep > 0) {
                cardView.visibility = View.VISIBLE
                // integrationStep serves both as the quantity that selects the plural form and as
                // the format argument. For example, a step of 2 picks the plural form for 2 and
                // inserts "2".
                titleText.text =
                    resources.getQuantityString(
                        R.plurals.integration_title_messages,
                        card.integrationStep.toInt(),
                        card.integrationStep
                    )
                // This listener is attached only when the integration card is shown.
                descriptionText.setOnClickListener(IntegrationClickListener(this@LastUseSuccessFragment))
            }
            actionButton.setOnClickListener(ActionButtonClickListener(this@LastUseSuccessFragment))
        }
    }
}
