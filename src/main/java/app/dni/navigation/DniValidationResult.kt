/*
 * Holds the validation outcome type, full name and message for display.
 */
package app.dni.navigation

import com.telvania.user.common.data.model.user.DniValidation

data class DniValidationResult(
    val type: DniValidation.Result.Type,
    val fullName: String,
    val message: String
)
