/*
 * View model for the balance check. It pulls card balance data out of processing results, reports
 * attempts to the analytics tracker, and posts a successful BalanceCheckResult to its live data.
 */
package com.quadero.subecardinteraction.commands.balance.processing.ui

import analytics.Tracker
import android.os.Bundle
import carddata.CardBalanceData
import commandresults.ProcessingResults
import commandresults.ResultData
import resource.Result
import resource.ResultStatus
import usecase.UseCase
import viewmodel.BaseViewModel

class BalanceCheckProcessingViewModel(useCase: UseCase) :
	BaseViewModel<BalanceCheckResult>(useCase) {

	override fun handleResults(results: ProcessingResults) {
		// Results without cardBalanceData are ignored here.
		results.cardBalanceData?.let { onResult(it) }
	}

	override fun trackCheckBalance(success: Boolean) {
		Tracker.track(Bundle().apply {
			putBoolean("success", success)
		}, "try_check_balance")
	}

	override fun publishResult(data: ResultData) {
		// Any data that is not CardBalanceData throws ClassCastException.
		val castedData = data as CardBalanceData

		// postValue can be called off the main thread. The error field stays null because this
		// path only reports success.
		liveData.postValue(
			Result(
				ResultStatus.SUCCESS,
				BalanceCheckResult(
					castedData.cardNumber,
					castedData.balance,
					castedData.atsMessage
				),
				null
			)
		)
	}
}
