/*
 * A click handler that copies the text shown in the result view's subtitle to the system clipboard
 * as plain text, then confirms with a short toast. It uses the fragment to reach the activity and
 * the context.
 */
package balancesuccess

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.quadero.subecheckandapplycharges.commands.balance.ui.success.BalanceCheckSuccessFragment
import viewbinding.ResultViewBinding

class CopyCardNumberListener(
    private val binding: ResultViewBinding,
    private val fragment: BalanceCheckSuccessFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val textToCopy: CharSequence = binding.subtitleText.getText()
        // requireActivity throws if the fragment is not attached, so this click must only arrive
        // while it is.
        val clipboard = fragment.requireActivity()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Número de tarjeta:", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.requireContext(), "Se copió el número de tarjeta", Toast.LENGTH_SHORT)
            .show()
    }

}
