package tripstatus

import com.telvania.nssacommons.view.BaseDialogFragment

/**
 * Buttons only forward to the two callbacks passed in; the dialog keeps no state.
 */
class ManualUpdateDialog(
    private val positiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : BaseDialogFragment() {
    override fun setupDialog() {}

    override fun getButtonText(): String = getString(com.quadero.app.R.string.manual_update_button)

    override fun getSubtitle(): String = getString(com.quadero.app.R.string.manual_update_subtitle)

    override fun getTitle(): String = getString(com.quadero.app.R.string.manual_update_title)

    override fun getBody(): String = getString(com.quadero.app.R.string.manual_update_body)

    override fun onNegativeClick() {
        onNegativeAction()
    }

    override fun onPositiveClick() {
        positiveAction()
    }
}
