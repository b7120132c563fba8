/*
 * Checks a card number with the Luhn sum. Spaces are removed first. Every second digit from the
 * right is doubled, then the total must be a multiple of ten.
 */
package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule

/**
 * Luhn rule implementation.
 * It verifies if the card is valid with the Luhn algorithm.
 */
class LyraLuhnRule : BaseRule {
  private fun addends(input: String): List<Int> {
    // The last digit gets a parity value of 2, so it is not doubled. Example: "18" becomes 2 + 8 =
    // 10, which passes.
    return input.digits().mapIndexed { i, value ->
      val isDouble = (input.length - i + 1) % 2 != 0
      // A doubled 8 gives 16, so 7 is added.
      if (isDouble) if (value * 2 >= 10) value * 2 - 9 else value * 2
      else value
    }
  }
  
  private fun checksum(input: String): Int = addends(input).sum()
  private fun String.digits(): List<Int> = this.map { Character.getNumericValue(it) }
  /**
   * Empty input sums to 0, so it passes.
   */
  private fun isValid(input: String): Boolean = checksum(input.replace(" ", "")) % 10 == 0
  
  override fun copyRule(): BaseRule {
    return LyraLuhnRule()
  }
  
  override fun validate(text: String): Boolean {
    return isValid(text)
  }
}
