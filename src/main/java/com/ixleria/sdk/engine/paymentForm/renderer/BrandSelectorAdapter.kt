/*
 * Supplies one brand logo view per entry of brands, reusing convertView when given and otherwise
 * inflating the brand selector layout. getItem returns null and getItemId returns 0 for every
 * position, so callers must read brands by position themselves.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.ixleria.sdk.R
import com.ixleria.sdk.model.Brand

class BrandSelectorAdapter(val context: Context, var brands: List<Brand>) : BaseAdapter() {

    val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    /**
     * The count follows whatever list brands currently refers to.
     */
    override fun getCount() = brands.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: mInflater.inflate(R.layout.payment_sdk_spinner_brand_selector_layout, parent, false)

        val image = view.findViewById<ImageView>(R.id.spinnerBrandLogo)!!
        image.setImageResource(brands[position].getDrawableId())

        return view
    }
}
