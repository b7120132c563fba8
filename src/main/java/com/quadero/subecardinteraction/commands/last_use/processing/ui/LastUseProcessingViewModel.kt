/*
 * Converts a last-use card response into a displayable LastUseResult and publishes it through the
 * base class's liveData as a SUCCESS ProcessingResult. onResults passes any non-null response to
 * handleResult. processResponse casts the response to LastUseResponse, builds the date and
 * description text, and posts the result. logResult records a try_get_last_use analytics event
 * carrying only a success flag.
 */
package com.quadero.subecardinteraction.commands.last_use.processing.ui

import analytics.AnalyticsLogger
import usecase.RunLastUseCommandUseCase
import android.content.Context
import android.os.Bundle
import com.quadero.app.R
import processing.ProcessingResponse
import processing.ProcessingResults
import lastuse.LastUseResponse
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import resource.ProcessingResult
import resource.ProcessingStatus
import viewmodel.BaseViewModel
import java.util.Locale

class LastUseProcessingViewModel(
    private val context: Context,
    runLastUseCommandUseCase: RunLastUseCommandUseCase
) : BaseViewModel<LastUseResult>(runLastUseCommandUseCase) {

    override fun onResults(results: ProcessingResults) {
        val result = results.response

        // Results without a response are dropped here, so nothing is posted for them.
        if (result != null) {
            handleResult(result)
        }
    }

    override fun logResult(success: Boolean) {
        val data = Bundle().apply {
            putBoolean("success",success)
        }
        AnalyticsLogger.logEvent(data, "try_get_last_use")
    }

    override fun processResponse(response: ProcessingResponse) {
        // The cast throws a ClassCastException if the response is not a LastUseResponse.
        val lastUseResponse = response as LastUseResponse
        var date: String
        // In this branch the roles are swapped. The no-uses description string goes into date and
        // the title string goes into description. Ticket price, integration step and travel type
        // keep their defaults.
        val lastUseResult = if (lastUseResponse.tipoTransporte == 0x63.toByte()) {
            //EL ultimo uso devolvio error.
            date = context.getString(R.string.results_no_uses_description)
            val description = context.getString(R.string.results_no_uses_title)

            LastUseResult(date, description = description, transportationType = lastUseResponse.tipoTransporte)
        } else {

            // An empty fecha yields only the hour text plus " h". Otherwise fecha must match
            // dd-MM-yyyy, or Joda's parse throws an IllegalArgumentException.
            date = if (lastUseResponse.fecha.isNotEmpty()) {
                val dateString = lastUseResponse.fecha
                val localDate =
                    LocalDate.parse(dateString, DateTimeFormat.forPattern("dd-MM-yyyy"))
                // The output is the two-digit day, a literal "de", the full month name in the
                // device locale, a comma, the year and a trailing space. A newline, a space, the
                // hora value and " h" follow.
                DateTimeFormat.forPattern("dd 'de' MMMM',' yyyy ").withLocale(Locale.getDefault())
                    .print(localDate) + "\n " + "${lastUseResponse.hora} h"
            } else {
                "${lastUseResponse.hora} h"
            }

            LastUseResult(
                date = date,
                description = lastUseResponse.descripcionLinea,
                transportationType = lastUseResponse.tipoTransporte,
                integrationStep = lastUseResponse.cantViajesIntegracion,
                travelType = lastUseResponse.tipoViaje
            )
        }

        // postValue may be called from any thread, and observers receive the value later on the
        // main thread.
        liveData.postValue(
            ProcessingResult(
                status = ProcessingStatus.SUCCESS,
                data = lastUseResult,
                exception = null
            )
        )
    }
}
