package cardaccess

/**
 * Marks the card tiles of the home's card list, which open the card's screens when tapped.
 */
interface AccessCard
