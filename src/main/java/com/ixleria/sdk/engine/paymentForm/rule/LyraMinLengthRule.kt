package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Min length rule implementation. Verifies if the text has a minimum length,
 * length superior or equal to [minLength].
 * @param minLength minimum accepted length of text.
 */
class LyraMinLengthRule(val minLength: Int) : BaseRule {
  
  override fun copyRule(): BaseRule {
    return LyraMinLengthRule(minLength)
  }
  
  override fun validate(text: String): Boolean {
    // The bound is inclusive. Empty text passes only when minLength is 0 or less.
    return text.length >= minLength
  }
}
