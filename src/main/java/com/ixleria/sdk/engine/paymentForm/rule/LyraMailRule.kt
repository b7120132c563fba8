package com.ixleria.sdk.engine.paymentForm.rule

import android.util.Patterns.EMAIL_ADDRESS
import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Mail rule implementation.
 * Mail is valid if it is empty or if it satisfies [EMAIL_ADDRESS].
 */
class LyraMailRule : BaseRule {
  
  override fun copyRule(): BaseRule {
    return LyraMailRule()
  }
  
  override fun validate(text: String): Boolean {
    // Empty text passes, leaving the field optional unless it is paired with another rule.
    return text == "" || EMAIL_ADDRESS.matcher(text).matches()
  }
}
