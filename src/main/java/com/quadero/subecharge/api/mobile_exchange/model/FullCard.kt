/*
 * Defines a stateless Card subtype that, like EmptyCard, carries no fields, only its type.
 */
package com.quadero.subecharge.api.mobile_exchange.model

class FullCard: Card()
