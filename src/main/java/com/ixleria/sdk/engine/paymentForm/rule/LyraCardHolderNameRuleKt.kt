/*
 * Holds the name pattern: two or more Unicode letters, whitespace, hyphens, apostrophes or
 * periods.
 */
@file:JvmName("LyraCardHolderNameRuleKt")

package com.ixleria.sdk.engine.paymentForm.rule

import java.util.regex.Pattern

val CARD_HOLDER_NAME_PATTERN: Pattern = Pattern.compile("^[\\p{L}\\s\\-'.]{2,}$")
