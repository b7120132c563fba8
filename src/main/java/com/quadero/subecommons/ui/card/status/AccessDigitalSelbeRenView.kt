/*
 * Pairs the DigitalSelbeRenView widget with the AccessCard interface and adds no behavior of its
 * own.
 */
package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet

import selberen.ui.DigitalSelbeRenView

import cardaccess.AccessCard

class AccessDigitalSelbeRenView(
    context: Context,
    attrs: AttributeSet?
) : DigitalSelbeRenView(context = context, attrs = attrs), AccessCard
