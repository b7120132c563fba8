package com.ixleria.sdk.engine.paymentForm.rule

import com.ixleria.sdk.engine.paymentForm.rule.core.BaseRule
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Expiration date rule.
 * Verifies if the expiration date is valid i.e. it follows the pattern.
 * The expiration date is valid if the length is >= of 7 (MM/YYYY) and it is not before the current month.
 */
class LyraExpirationDateRule : BaseRule {
  
  /**
   * clear() resets the day and time fields, giving midnight on the 1st of the current month. A
   * card expiring this month therefore still passes.
   */
  private fun getCurrentDate(): Date {
    val calendar = Calendar.getInstance()
    val month = calendar[Calendar.MONTH]
    val year = calendar[Calendar.YEAR]
    calendar.clear()
    calendar[Calendar.MONTH] = month
    calendar[Calendar.YEAR] = year
    return calendar.time
  }
  
  private fun isValid(input: String): Boolean {
    // "MM/YYYY" is 7 characters, so shorter text such as "12/25" is rejected before parsing.
    if (input.length < 7) return false
    val simpleDateFormat = SimpleDateFormat("MM/yyyy")
    simpleDateFormat.isLenient = false
    val date: Date = try {
      simpleDateFormat.parse(input)
    } catch (e: ParseException) {
      return false
    }
    // A parsed month also lands on its 1st day, so it compares equal to the current month.
    return !date.before(getCurrentDate())
  }
  
  override fun copyRule(): BaseRule {
    return LyraExpirationDateRule()
  }
  
  override fun validate(text: String): Boolean {
    return isValid(text)
  }
}
