/*
 * A MessageError that adds a code string and a String-to-String map of field errors.
 */
package app.livedata

class ValidationError(
        val code: String = "",
        message: String = "",
        val fieldErrors: Map<String, String>
) : MessageError(message)
