/*
 * Contract for a form-field rule that can duplicate itself and check text.
 */
package com.ixleria.sdk.engine.paymentForm.rule.core

interface BaseRule {
  fun copyRule() : BaseRule

  fun validate(text: String): Boolean
}
