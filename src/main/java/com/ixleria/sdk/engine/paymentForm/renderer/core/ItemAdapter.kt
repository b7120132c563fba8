/*
 * Spinner adapter that shows Items with labels looked up by resource name. For each position it
 * builds a string resource name from the field name and item key, uses that string if it exists
 * and otherwise falls back to the item value, logging a warning when that is blank too. The closed
 * view gets extra left padding. Dropdown rows get a fixed height, vertical centring and a
 * highlight on the row at selectedItemPosition.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger

/**
 * Adapter for spinner.
 * Display a list of Items.
 */
class ItemAdapter(context:Context, private val items: List<Item>, private val fieldName: String) :
    ArrayAdapter<Item>(context, android.R.layout.simple_spinner_item, items) {

    /**
     * -1 matches no row, so nothing is highlighted until a caller sets a position.
     */
    internal var selectedItemPosition = -1

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    private fun buildView(view: TextView, position: Int): View {
        val currentItem: Item = items.get(position)
        val currentValue = currentItem.value
        val itemKey = currentItem.key
        // getIdentifier returns 0 when no such resource exists; field "country" with key "FR"
        // looks up payment_sdk_field_country_FR_label.
        val code = context.resources.getIdentifier(
            "payment_sdk_field_${fieldName}_${itemKey}_label", "string", context.packageName
        )
        //Text to display, from local (to translate) or form field
        if (code != 0) {
            view.text = context.getString(code)
        } else {
            view.text = currentValue
            if (currentValue.isBlank()) {
                // Logged only in the fallback branch, so the code in the message is always 0.
                SdkLogger.warning(
                    ItemAdapter::class.java.toString(),
                    "List " + fieldName + ", " + code + " doesn't exist in string resource and label is empty"
                )
            }
        }
        //Accessibility
        view.contentDescription = view.text
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The dropdown layout is expected to be a single TextView, which the cast relies on.
        val dropDownView = super.getDropDownView(position, convertView, parent)
        val view = dropDownView as TextView
        val context = context
        view.height =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_dropview_height)
        view.gravity = Gravity.CENTER_VERTICAL
        // Highlight the selected item
        if (selectedItemPosition == position) {
            view.setBackgroundColor(ContextCompat.getColor(context,R.color.payment_sdk_listrenderer_selected_item))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        return buildView(view, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val activeView = super.getView(position, convertView, parent)
        val view = activeView as TextView
        val context = context
        // set left padding
        val startPadding =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_list_item_left_padding)
        // Only the left padding changes; the other sides keep the values from the inflated layout.
        view.setPadding(startPadding, view.paddingTop, view.paddingRight, view.paddingBottom)
        return buildView(view, position)
    }

}
