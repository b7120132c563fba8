/*
 * Adapts a no-argument function to a click listener; the clicked view is ignored.
 */
package tripstatus

import android.view.View

class FunctionClickListener(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = callback()
}
