package com.ixleria.sdk.engine.paymentForm.rule.core

import com.ixleria.sdk.engine.paymentForm.rule.LyraNonEmptyRule

class Validator {
  var rulesList = ArrayList<BaseRule>()

  fun addRule(rule: BaseRule) {
    rulesList.add(rule)
  }

  fun check(text: String): Boolean {

    val nonEmptyRules = rulesList.filterIsInstance<LyraNonEmptyRule>()

    // An empty text is valid unless a non-empty rule is registered
    if ((text.length == 0) && nonEmptyRules.isEmpty()) {
      return true
    }
    // Rules run in insertion order and stop at the first failure, so later rules never see that
    // text.
    for (rule in rulesList) {
      if (!rule.validate(text)) return false
    }
    return true
  }

}
