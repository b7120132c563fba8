package travel

/**
 * Trip limits of a V4 trip token, as older versions of the app stored them with the card state.
 * It is read only to migrate that stored state (SubeDigitalDataV4CompatibilityMode). draviTra is
 * the token's NFC hex data, remainingTrips the trips left on it, expirationDate is in epoch
 * milliseconds and maxAllowedTime in seconds; maxAllowedTrips and maxAllowedTime are the reminder
 * thresholds.
 */
data class TravelConstraints(
    val draviTra: String,
    val remainingTrips: Byte,
    val maxAllowedTrips: Int,
    val maxAllowedTime: Int,
    val expirationDate: Long
)
