/*
 * Dialog whose texts all come from string resources and whose buttons call the two actions the
 * caller supplies; setupDialog adds nothing.
 */
package tripstatus

import com.telvania.nssacommons.view.BaseDialogFragment

class ManualUpdateDialog(
    private val positiveAction: () -> Unit,
    private val onNegativeAction: () -> Unit
) : BaseDialogFragment() {
    override fun setupDialog() {}

    override fun getButtonText(): String = getString(2131951747)

    override fun getSubtitle(): String = getString(2131951746)

    override fun getTitle(): String = getString(2131951745)

    override fun getBody(): String = getString(2131951748)

    /**
     * The callers shown pass a no-op here, so cancelling has no effect.
     */
    override fun onNegativeClick() {
        onNegativeAction()
    }

    override fun onPositiveClick() {
        positiveAction()
    }
}
