/*
 * Holds the result of a DNI check: the person's full name, plus a result that pairs one of five
 * outcome types with a message.
 */
package com.telvania.user.common.data.model.user

data class DniValidation(
    val fullName: String,
    val result: Result
) {
    data class Result(val type: Type, val message: String) {
        enum class Type {
            SUCCESS,
            PERSON_ALREADY_EXISTS,
            ERROR,
            RENAPER_ERROR,
            DNI_VERSION_ERROR;

            companion object
        }
    }
}
