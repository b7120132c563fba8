/*
 * The result of a locality lookup: Some holds the name, and each None subtype gives the reason
 * there is none.
 */
package com.quadero.app.pilot.verification.data

sealed class LocalityResult {
    sealed class None: LocalityResult() {
        object Exception: None()
        object NoLocation: None()
        object NoAddress: None()
    }
    data class Some(val name: String): LocalityResult()
}
