/*
 * Same as FunctionClickListener: each click calls callback and disregards the view.
 */
package tripstatus

import android.view.View

class FunctionClickListenerCopy(val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = callback()
}
