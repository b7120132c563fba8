/*
 * A mutable list of TagItem objects attached to one View through ViewTagStore.
 */
package app.viewtags

import tags.TagItem

internal class ViewTagHolder {
    val items: ArrayList<TagItem> = arrayListOf()
}
