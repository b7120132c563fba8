/*
 * Copies the text shown in the debug screen's app info view to the system clipboard as plain text
 * when the attached view is clicked, then shows a short toast confirming the copy.
 */
package app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.telvania.user.debug_screen.DebugScreenFragment

class CopyTokenClickListener(
    private val fragment: DebugScreenFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val clipboard =
            fragment.requireActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = fragment.binding.appInfoText.text
        val clip =
            ClipData.newPlainText("Device Token:", text.trim())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            fragment.requireContext(),
            "Se copi\u00f3 el Device Token",
            Toast.LENGTH_SHORT
        ).show()
    }
}
