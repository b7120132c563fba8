/*
 * Turns a recharges command response into a RechargesResult, wraps it in a successful Resource and
 * posts it for observers. It also exposes the use case's progress LiveData and logs each attempt
 * to analytics.
 */
package com.quadero.subecardinteraction.commands.recharges.processing.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.core.os.bundleOf
import com.quadero.app.R
import commandresponses.RechargesResponse
import commandresults.CommandResponse
import commandresults.CommandResults
import formatting.AmountFormatter
import resource.Resource
import resource.Status
import usecases.RunRechargesCommandUseCase
import viewmodels.BaseViewModel

class RechargesProcessingViewModel(
    val context: Context,
    runRechargesCommandUseCase: RunRechargesCommandUseCase
) : BaseViewModel<RechargesResult>(runRechargesCommandUseCase) {

    /**
     * This is the use case's own LiveData object, so the fragment observes progress straight from
     * the use case.
     */
    val resultsLiveData = runRechargesCommandUseCase.progressLiveData

    override fun onCommandResults(results: CommandResults) {
        // Results that carry no recharges response are ignored.
        results.rechargesResponse?.let {
            processResponse(it)
        }
    }

    override fun onResponse(result: CommandResponse) {
        // Any other CommandResponse type throws ClassCastException here; after the cast, result is
        // smart-cast for the rest of the method.
        result as RechargesResponse
        // postValue allows this to run off the main thread. The Resource is always SUCCESS with a
        // null last argument, even when the status code is non-zero.
        _commandResultLiveData.postValue(Resource(
            Status.SUCCESS,
            RechargesResult(
                rechargeResult = if (result.statusCode == 0) result.message else {
                    if (result.pendingAmount.toInt() == 0) {
                        context.getString(R.string.no_recharges_command_result_message)
                    } else {
                        String.format(
                            context.getString(R.string.recharges_pending_command_result_message),
                            AmountFormatter.formatAmount(result.pendingAmount.toInt())
                        )
                    }
                },
                balance = result.totalAmount.toInt(),
                pendingAmount = result.pendingAmount.toInt(),
                appliedAmount = result.chargesAmount.toInt()
            ),
            null
        ))
    }

    override fun logCommandAttempt(isSuccess: Boolean) {
        // Both branches log try_apply_recharges and differ only in the success flag.
        if (isSuccess) {
            AnalyticsLogger.logEvent(
                bundleOf("success" to true),
                "try_apply_recharges"
            )
        } else {
            AnalyticsLogger.logEvent(
                bundleOf("success" to false),
                "try_apply_recharges"
            )
        }
    }
}
