package app.sube.backgrounds

import android.view.View
import app.icons.IconItem
import app.icons.IconLists
import com.quadero.subecharge.sube_cards.add_sube_card.AddSelbeRenFragment
import com.quadero.subecharge.view.background_selection.backgrounds_listing.BackgroundAdapter

class BackgroundClickListener(
    val adapter: BackgroundAdapter,
    val position: Int,
    val background: IconItem
) : View.OnClickListener {
    /**
     * Throws ClassCastException if the listener's fragment is not an AddSelbeRenFragment.
     */
    override fun onClick(view: View) = onClick(
        background.resourceId,
        adapter.listener.fragment as AddSelbeRenFragment
    )

    private fun onClick(
        backgroundId: Int,
        fragment: AddSelbeRenFragment
    ) {
        val local = adapter
        
        // Actualiza el estado actual del elemento seleccionado
        local.selectedPosition = position
        // Holds the previously highlighted row; -1 means nothing was selected before.
        val lastSelected = local.pendingPosition
        
        // Si es la primera selección
        if (lastSelected == -1)
            local.pendingPosition = local.selectedPosition
        else {
            // Actualiza la posición anterior para reflejar que ya no está seleccionada
            local.notifyItemChanged(lastSelected)
            
            // Actualiza el estado de `pendingPosition` a la posición actual
            local.pendingPosition = local.selectedPosition
        }
        // Actualiza el adaptador para reflejar el cambio en la selección
        local.notifyItemChanged(local.selectedPosition)
        fragment.binding.selbeRenNameView.setCardBackground(backgroundId)
        // indexOf gives -1 when the id is not in IconLists.iconIds.
        fragment.backgroundIndex = IconLists.iconIds.indexOf(backgroundId)
        fragment.updateSendButton()
    }
}
