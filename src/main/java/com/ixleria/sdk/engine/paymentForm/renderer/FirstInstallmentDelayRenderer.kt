/*
 * Builds the dropdown for delaying the first installment. initAdapter picks its entries either
 * from a per-BIN delay lookup or from the field's own values, and records in currentStatus whether
 * any delay above zero exists. The init block then uses that status to either lock the dropdown on
 * "0" or enable it. noInstallmentSelected and anInstallmentIsSelected switch between the locked
 * and enabled states afterwards.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractListRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.BinOptionsFileManager
import com.ixleria.sdk.util.GraphicUtil
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader

internal class FirstInstallmentDelayRenderer(
    context: Context,
    binder: Binder,
    field: Field,
    bin: String
) : AbstractListRenderer(context, binder, field) {

    private var currentStatus: Status
    private val currentBin: String = bin

    init {
        // NORMAL is only a starting value here; initAdapter replaces it according to what the
        // lookup finds.
        currentStatus = Status.NORMAL
        initRenderer()
        setId()
        // Reserves right-hand room sized by the help-button dimension, which assumes the parent
        // supplies margin-capable layout params.
        val mLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.setMargins(
            0,
            0,
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area),
            0
        )
        view.requestLayout()

        if (currentStatus == Status.DELAY_0) {
            noInstallmentSelected()
        } else {
            anInstallmentIsSelected()
        }
    }

    override fun initAdapter(): ArrayAdapter<Item> {
        // The BIN lookup is used only when the field values contain an entry keyed "DYNAMIC" and a
        // non-empty BIN was passed in; otherwise the field values are listed unchanged.
        val mustUseLocalRetrival = field.getValues().firstOrNull { it.key == "DYNAMIC" }

        @Suppress("SENSELESS_COMPARISON")
        if (mustUseLocalRetrival != null && currentBin.isNotEmpty()) {
            val delay = BinOptionsFileManager.getDelayForBin(view.context, currentBin)

            // Any value below 0 means no delay is available for this BIN, so only "0" is offered.
            if (delay > -1) {
                //  __________________
                // | 0   1   2   3   4 |
                //  ------------------

                val itemList = arrayListOf<Item>()
                if (delay >= 0) {
                    // Lists every delay from 0 upward. A delay of 4 gives entries 0 to 4 and
                    // status NORMAL, while a delay of 0 gives the single entry "0" and status
                    // DELAY_0.
                    for (occurrence in 0..delay) {
                        itemList.add(Item(occurrence.toString(), occurrence.toString()))
                    }
                }
                adapter = FirstInstallmentDelayItemAdapter(view.context, itemList)
                currentStatus = if (itemList.size == 1) Status.DELAY_0 else Status.NORMAL
            } else {

                val itemList = arrayListOf(Item("0", "0"))

                adapter = FirstInstallmentDelayItemAdapter(
                    view.context,
                    itemList
                )
                currentStatus = Status.DELAY_0
            }

        } else {
            currentStatus = Status.NORMAL
            adapter = FirstInstallmentDelayItemAdapter(
                view.context, field.getValues()
            )
        }
        return adapter
    }

    override fun getContentDescription(): String {
        return view.context.getString(R.string.payment_sdk_content_desc_first_installments_delay)
    }

    override fun onSelectedItemPosition(position: Int) {
        (adapter as FirstInstallmentDelayItemAdapter).selectedItemPosition = position
    }

    /**
     * Prefers binOptions.json from the app's private files and falls back to the copy in assets
     * when that file is absent; use closes each reader.
     */
    private fun getBinOptionsFileContent(context: Context): String {
        return try {
            BufferedReader(InputStreamReader(context.openFileInput("binOptions.json")))
        } catch (f: FileNotFoundException) {
            null
        }?.use { it.readText() }
            ?: context.assets.open("binOptions.json").bufferedReader().use { it.readText() }
    }

    enum class Status {
        NORMAL, DELAY_0;
    }

    /**
     * Keeps the view visible but pins it to position 0 and blocks interaction and focus.
     */
    fun noInstallmentSelected() {
        currentStatus = Status.DELAY_0
        view.visibility = View.VISIBLE
        setSelection(0)
        view.isEnabled = false
        view.isFocusable = false
    }

    fun anInstallmentIsSelected() {
        // Unlocks only when there is more than one entry, so a list holding only "0" stays locked.
        if ((adapter as FirstInstallmentDelayItemAdapter).items.size > 1) {
            currentStatus = Status.NORMAL
            view.isEnabled = true
            view.isFocusable = true
        } else noInstallmentSelected()
    }
}
