/*
 * Wraps one drawable resource id so icon lists can hold typed entries.
 */
package app.icons

class IconItem(val resourceId: Int)
