package cardmodel

/**
 * What a card command gives the screens (balance, last trip, applied charges).
 */
abstract class CardModel
