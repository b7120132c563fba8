package app.cards.holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.icons.IconLists
import com.quadero.subecharge.R

/** Another's SUBE card in the list of cards to charge: its background, alias and number, and its edit menu. */
class SelbeRenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface OnSelbeRenClickListener {
        fun onSelbeRenClick(externalCardSerialNumber: String, alias: String, designCode: Int)
        fun onSelbeRenMenuEditItemClick(externalCardSerialNumber: String, alias: String, designCode: Int)
    }

    fun setCard(context: Context, alias: String, externalCardSerialNumber: String, codeCardDesign: Int, listener: OnSelbeRenClickListener) {
        // The design code indexes the background catalogue, as the add-card screen does; others show its default.
        itemView.findViewById<ImageView>(R.id.cardBackground)!!.setImageResource(IconLists.iconIds.getOrElse(codeCardDesign) { IconLists.iconIds[12] })
        itemView.findViewById<TextView>(R.id.cardAlias)!!.text = alias
        itemView.findViewById<TextView>(R.id.cardNumber)!!.text = externalCardSerialNumber.chunked(4).joinToString(" ")
        itemView.setOnClickListener { listener.onSelbeRenClick(externalCardSerialNumber, alias, codeCardDesign) }
        itemView.findViewById<View>(R.id.cardMenu)!!.setOnClickListener { menuView ->
            PopupMenu(context, menuView).apply {
                menu.add(R.string.sube_card_edit)
                setOnMenuItemClickListener { listener.onSelbeRenMenuEditItemClick(externalCardSerialNumber, alias, codeCardDesign); true }
            }.show()
        }
    }
}
