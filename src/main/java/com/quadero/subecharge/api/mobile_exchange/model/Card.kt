/*
 * Declares a sealed root type, so a when expression can match its subclasses exhaustively.
 */
package com.quadero.subecharge.api.mobile_exchange.model

sealed class Card
