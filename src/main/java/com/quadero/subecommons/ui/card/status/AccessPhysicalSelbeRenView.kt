/*
 * Pairs the PhysicalSelbeRenView widget with the AccessCard interface and adds no behavior of its
 * own.
 */
package com.quadero.subecommons.ui.card.status

import android.content.Context
import android.util.AttributeSet

import selberen.ui.PhysicalSelbeRenView

import cardaccess.AccessCard

class AccessPhysicalSelbeRenView(
    context: Context,
    attrs: AttributeSet?
) : PhysicalSelbeRenView(context = context, attrs = attrs), AccessCard
