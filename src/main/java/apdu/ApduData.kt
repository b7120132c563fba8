package apdu

/**
 * Base of the data that the APDU messages carry.
 */
open class ApduData
