/*
 * Holds the card's digital state and digital card state together.
 */
package com.quadero.app.main_menu.domain

import app.trip.state.DigitalCardState
import app.cytevo.DigitalState

class DigitalSelbeRenFullStatus(
    val cardStatus: DigitalState,
    val digitalSubeStatus: DigitalCardState
)
