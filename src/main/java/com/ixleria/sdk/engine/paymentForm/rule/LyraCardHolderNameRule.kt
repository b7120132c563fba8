package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Cardholder's name rule implementation.
 * Cardholder's name is valid if it is empty or if it satisfies [CARD_HOLDER_NAME_PATTERN].
 */
class LyraCardHolderNameRule : BaseRule {
  
  override fun copyRule(): BaseRule {
    return LyraCardHolderNameRule()
  }
  
  override fun validate(text: String): Boolean {
    // Empty text passes, so this rule alone leaves the field optional.
    return text == "" || CARD_HOLDER_NAME_PATTERN.matcher(text).matches()
  }
}
