/*
 * Outcome of a location check: inside, outside, or None when no fix was obtained or an error
 * occurred.
 */
package com.quadero.app.pilot.verification.data

sealed class LocationResult {
    object In : LocationResult()

    object Out : LocationResult()

    sealed class None : LocationResult() {
        object NoLocation : None()

        object Exception : None()
    }
}
