/*
 * A three-way answer to whether the user is in the pilot zone.
 */
package com.quadero.app.pilot.verification.ui

enum class InPilotZone {
    YES,
    NO,
    MAYBE
}
