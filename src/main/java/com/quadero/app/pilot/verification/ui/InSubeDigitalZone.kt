/*
 * Three-state answer, YES, NO or MAYBE, with no behavior of its own.
 */
package com.quadero.app.pilot.verification.ui

enum class InSubeDigitalZone {
    YES, NO, MAYBE
}
