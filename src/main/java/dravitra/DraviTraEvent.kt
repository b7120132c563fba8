package draviTra

/** What a validator tells of the card's trip token during a payment. */
enum class DraviTraEvent {
    VALIDATOR_BLOCKS_TRIP_TOKEN,
    VALIDATOR_SUSPENDS_TRIP_TOKEN
}
