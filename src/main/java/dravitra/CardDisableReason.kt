package draviTra

/**
 * Why the digital card was disabled outside a trip-token fetch (a validator or a cloud message).
 * DraviTraRepository.handleBlockedOrSuspendedCard shows the two suspensions as "TARJETA
 * SUSPENDIDA" and any other reason as "TARJETA BLOQUEADA".
 */
enum class CardDisableReason {
    BLOCKED,
    SUSPENDED,
    SUSPENDED_BY_NO_SELF_ISSUE
}
