/*
 * Selects which explanation cards the explanation fragment shows.
 */
package com.quadero.subeaccountstatus.physical.ui

enum class ExplanationCondition {
    REQUIERES_SUBE_ACCOUNT,

    REQUIERES_SUBE_ACCOUNT_BENEF,

    REQUIERES_SUBE_CARD,

    REQUIERES_SUBE_CARD_BENEF,
}
