/*
 * Attaches one ViewTagHolder per View under the key_view_tag tag, creating it on first request so
 * that later calls share the same list.
 */
package app.viewtags

import android.view.View

internal object ViewTagStore {

    fun getOrCreateTagHolder(view: View): ViewTagHolder {
        // An object of another type stored under this key makes the cast throw.
        var viewTagHolder = view.getTag(R.id.key_view_tag) as ViewTagHolder?
        if (viewTagHolder == null) {
            viewTagHolder = ViewTagHolder()
            view.setTag(R.id.key_view_tag, viewTagHolder)
        }
        return viewTagHolder
    }

}
