/*
 * Marks whether a card is allowed, not allowed, or undefined.
 */
package com.quadero.subedigital.common.data.model

sealed class CardState {

    object Allowed : CardState()
    object NotAllowed : CardState()
    object Undefined : CardState()

}
