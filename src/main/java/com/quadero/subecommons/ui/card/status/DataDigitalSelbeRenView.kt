package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet

import selberen.ui.DigitalSelbeRenView

/**
 * A plain DigitalSelbeRenView with no overrides; unlike the Access variant, it does not implement
 * AccessCard.
 */
internal class DataDigitalSelbeRenView(
    context: Context,
    attrs: AttributeSet?
) : DigitalSelbeRenView(context = context, attrs = attrs)
