/*
 * A physical card view that binds its card data through the inherited bindActionableCard and then
 * turns the action icon into a visible trash button.
 */
package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.quadero.subecommons.R
import com.quadero.subecommons.data.BenefitStatus

import selberen.ui.PhysicalSelbeRenView
import selberen.ui.TrashClickListener

internal class DataPhysicalSelbeRenView(context: Context, attrs: AttributeSet?) :
    PhysicalSelbeRenView(context = context, attrs = attrs) {

    fun setupCard(
        actionOnClick: () -> Unit,
        cardNumber: String,
        cardValidity: Int?,
        benefitStatus: BenefitStatus,
        onTrashClick: () -> Unit,
    ) {
        bindActionableCard(actionOnClick, false, cardNumber, cardValidity, benefitStatus)

        // This runs after the bind call, so the icon ends up visible with the trash drawable, and
        // a click runs onTrashClick through a TrashClickListener.
        binding.actionIcon.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_trash)
            setOnClickListener(TrashClickListener(onTrashClick))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
