package app.cards.swipe

/** Which button a swiped SUBE card shows: none, the one on its left or the one on its right. */
enum class SwipeState { GONE, LEFT_VISIBLE, RIGHT_VISIBLE }
