package selberen.extra

/**
 * Marks a card tile that shows the extra icon: a warning on messages, a report icon on cards.
 */
interface ExtraIconCard
