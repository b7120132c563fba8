/*
 * Names the analytics events and logs two of them, balance and benefits views. Each is sent
 * through AnalyticsLogger with a single boolean success parameter.
 */
package com.quadero.mysube.common.analytics

import android.os.Bundle

import analytics.AnalyticsLogger

object MySubeAnalytics {

    const val BALANCE = "check_balance"
    const val BENEFITS = "my_sube_benefits"
    const val MOVEMENTS = "my_sube_movements"

    const val NEW_BENEFIT = "new_benefit"
    const val REFRESH = "refresh_movements"
    const val VIEW_BENEFITS = "view_benefits"
    const val VIEW_BALANCE = "view_balance"
    const val DELETE = "delete_card"

    /**
     * Every event logged here carries the same one-key Bundle. For example, logBalanceEvent(false)
     * sends view_balance with success=false.
     */
    private fun logTryCommandEvent(event: String, success: Boolean) {
        val parameters = Bundle().apply {
            putBoolean("success", success)
        }
        AnalyticsLogger.logEvent(parameters, event)
    }

    fun logBalanceEvent(success: Boolean) {
        logTryCommandEvent(VIEW_BALANCE, success)
    }

    fun logBenefitsEvent(success: Boolean) {
        logTryCommandEvent(VIEW_BENEFITS, success)
    }
}
