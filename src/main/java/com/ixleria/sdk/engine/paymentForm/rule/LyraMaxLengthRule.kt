package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Max length rule implementation.
 * @param maxLength maximum length of text.
 */
class LyraMaxLengthRule(val maxLength: Int) : BaseRule {
  
  override fun copyRule(): BaseRule {
    return LyraMaxLengthRule(maxLength)
  }
  
  override fun validate(text: String): Boolean {
    // The bound is inclusive: with maxLength 19, 19 characters pass, and spaces count.
    return text.length <= maxLength
  }
  
}
