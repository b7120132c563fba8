package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Non-Empty rule implementation. Verifies if the field is not empty.
 */
class LyraNonEmptyRule : BaseRule {
  
  override fun copyRule(): BaseRule {
    return LyraNonEmptyRule()
  }
  
  override fun validate(text: String): Boolean {
    // Whitespace counts as content, so " " passes.
    return text.isNotEmpty()
  }
}
