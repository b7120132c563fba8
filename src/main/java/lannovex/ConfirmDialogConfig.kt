/*
 * Confirmation dialog built on BaseConfirmDialog. Its title, message and button labels come from
 * string resources, and its positive and negative clicks call the two lambdas supplied by the
 * caller.
 */
package lannovex

import com.telvania.nssacommons.view.BaseConfirmDialog
import com.quadero.app.R

class ConfirmDialogConfig(
    val onPositiveAction: () -> Unit,
    val onNegativeAction: () -> Unit
) : BaseConfirmDialog() {
    override fun getTitle(): String = getString(R.string.cerrar_sesion)

    override fun getMessage(): String = getString(R.string.si_cierras_la_sesion)

    override fun prepareButtons() {}

    override fun getPositiveButtonText(): String = getString(R.string.aceptar)

    override fun getNegativeButtonText(): String = getString(R.string.cancelar)

    override fun onNegativeClick() = onNegativeAction()

    override fun onPositiveClick() = onPositiveAction()
}
