/*
 * Renders the installment-count dropdown and reports each choice to the rest of the form through
 * EventBus events. initAdapter builds the rows in one of two ways. When the field values include a
 * "DYNAMIC" entry and a BIN is given, it uses a per-BIN installment count; otherwise it uses the
 * field values themselves. Either way, each colon-separated value goes through getItemWithLabel
 * and constructResId to become a display label. The status it records tells the init block whether
 * to lock the view on a single-payment row bound as "-1". onSelectedItemPosition posts the
 * interest type from the matching field value, plus whether an installment or a single payment was
 * picked.
 */
package com.ixleria.sdk.engine.paymentForm.renderer

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.InstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.event.WithInstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.event.WithoutInstallmentSelectedEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractListRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.BinOptionsFileManager
import com.ixleria.sdk.util.CurrencyUtil
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger
import java.util.Locale

/**
 * Renders an  instalment dropdown, based on a Spinner.
 * Field values are used to render InstallmentItemAdapter,
 * similar to a multi-value key-value pair.
 */
internal class InstallmentsRenderer(
    val context: Context,
    binder: Binder,
    field: Field,
    val currency: String,
    private val bin: String
) : AbstractListRenderer(context, binder, field) {

    private var currentStatus: Status

    init {
        currentStatus = Status.NORMAL
        initRenderer()
        setId()
        // With no rows at all, the dropdown is hidden and "1" is bound as the value.
        if (adapter.count == 0) {
            view.visibility = View.GONE
            binder.bind("1")
        }
        val mLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        mLayoutParams.setMargins(
            0,
            0,
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area),
            0
        )
        view.requestLayout()

        // Only initAdapter sets NO_INSTALLMENT, and only when the BIN lookup yields no
        // installments. In that case "-1" is bound and the view is locked on its only row.
        when (currentStatus) {
            Status.NO_INSTALLMENT -> {
                binder.bind("-1")
                setSelection(0)
                view.isEnabled = false
                view.isFocusable = false
            }
            else -> {
                // DEFAULT CASE
            }
        }
    }

    override fun initAdapter(): ArrayAdapter<Item> {
        val possibleVoids = field.getValues().firstOrNull { it.key == "DYNAMIC" }

        @Suppress("SENSELESS_COMPARISON")
        if (possibleVoids != null && bin.isNotEmpty()) {
            val cuotas = BinOptionsFileManager.getCuotasForBin(view.context, bin)
            if (cuotas > 0) {
                val itemList = arrayListOf<Item>()
                itemList.add(Item("-1", context.getString(R.string.payment_sdk_single_payment)))
                // Each count gets the value "n::::", which has empty amount, interest type and
                // label. For example, cuotas 3 gives single payment plus rows for 1, 2 and 3,
                // labelled from the simple singular or plural string resource. Rows whose resource
                // is missing are dropped.
                for (occurrence in 1..cuotas) {
                    getItemWithLabel(
                        Item(
                            occurrence.toString(),
                            "$occurrence${VALUE_SEPARATOR}${VALUE_SEPARATOR}${VALUE_SEPARATOR}${VALUE_SEPARATOR}"
                        )
                    )?.let {
                        itemList.add(it)
                    }

                }
                adapter = InstallmentItemAdapter(view.context, itemList)
                currentStatus = Status.NORMAL
            } else {

                // A count of 0 or less leaves only the single-payment row.
                val itemList = arrayListOf<Item>()
                itemList.add(Item("-1", context.getString(R.string.payment_sdk_single_payment)))
                adapter = InstallmentItemAdapter(
                    view.context,
                    itemList
                )
                currentStatus = Status.NO_INSTALLMENT
            }
        } else {
            adapter = InstallmentItemAdapter(
                view.context, getItemsWithLabel(field.getValues())
            )
        }
        return adapter
    }

    override fun getContentDescription(): String {
        return view.context.getString(R.string.payment_sdk_content_desc_installments)
    }

    override fun onSelectedItemPosition(position: Int) {
        val adapter = adapter as InstallmentItemAdapter
        adapter.selectedItemPosition = position

        try {
            // Finds the field value whose key matches the selected row and posts its fifth
            // colon-separated part as the interest type. For example, "3:1500:1:label:X" posts
            // "X", and an empty fifth part posts nothing. If no field value matches (as with rows
            // built from the BIN count), or the value has fewer than five parts, the catch posts
            // "DEFAULT".
            val realSelected = field.getValues().first { it.key == adapter.getItem(position)!!.key }
            val interestType =
                realSelected.value.split(":", ignoreCase = false, limit = 0)[4]
            if (interestType.isNotEmpty()) EventBus.getDefault()
                .post(InstallmentSelectedEvent(interestType))
        } catch (e: Exception) {
            EventBus.getDefault().post(InstallmentSelectedEvent("DEFAULT"))
        }

        if (position >= 0 && position < adapter.count) {

            val selectedKey = adapter.getItem(position)?.key
            // Keys are compared as strings: "-1" and "0" post the without-installment event, while
            // "3" or "12" post the with-installment event.
            if (selectedKey!! > "0") {
                EventBus.getDefault().post(WithInstallmentSelectedEvent())
            } else {
                EventBus.getDefault().post(WithoutInstallmentSelectedEvent())
            }
        } else {
            // A position outside the adapter's range is treated as no installment.
            EventBus.getDefault().post(WithoutInstallmentSelectedEvent())
        }

    }

    enum class Status {
        NORMAL, NO_INSTALLMENT
    }

    companion object {
        const val VALUE_SEPARATOR = ":"
    }

    private fun getItemsWithLabel(items: List<Item>): List<Item> {
        val ret = arrayListOf<Item>()
        for (item in items) {
            // Items whose label cannot be built return null and are left out of the list.
            getItemWithLabel(item)?.let {
                ret.add(it)
            }
        }
        return ret
    }

    private fun getItemWithLabel(item: Item): Item? {
        try {
            val value = item.value
            val key = item.key

            // Splits the value into at most six parts and reads count, amount, interest type and
            // label from the first four. A value with fewer than three colons throws on splits[3],
            // and the catch drops the item.
            val splits =
                value.split(":", ignoreCase = true, limit = 6)
            val numberOfOccurrences = toInt(splits[0])
            val amountOfOccurrences = toFloat(splits[1])
            val interestType = toInt(splits[2])
            val label = splits[3]

            val packageName = context.packageName

            val resId = constructResId(
                numberOfOccurrences,
                interestType
            )
            val resIdInt = context.resources.getIdentifier(resId, "string", packageName)

            // The "-1" key always gets the single-payment label, provided the value split into at
            // least four parts.
            if (key == "-1") {
                return Item("-1", context.getString(R.string.payment_sdk_single_payment))
            }

            // A non-blank label takes precedence over any string resource.
            if (!label.isBlank()) {
                return Item(key, label)
            }
            if (resIdInt == 0) {
                SdkLogger.warning("$resId doesn't exist in string resource and label is empty")
                return null
            }

            var formattedAmount: String? = null

            // The amount is truncated to a whole number, then formatted with this renderer's
            // currency and the default locale. Without an amount, the format argument stays null.
            if (amountOfOccurrences != null) {
                val locale = Locale.getDefault()
                val millionAmountOfOccurrences = amountOfOccurrences.toLong()
                formattedAmount = CurrencyUtil.formatCurrencyAmount(
                    millionAmountOfOccurrences,
                    currency,
                    locale
                )
            }

            // The resource string receives the count, the currency string and the formatted amount
            // as its arguments, in that order.
            return Item(
                key,
                context.getString(
                    resIdInt,
                    numberOfOccurrences,
                    currency,
                    formattedAmount
                )
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Unparseable input, such as an empty part, yields null instead of an exception, so missing
     * parts reach the null cases in constructResId and the amount check.
     */
    private fun toFloat(value: String): Float? {
        return try {
            value.toFloat()
        } catch (e: Exception) {
            null
        }
    }

    private fun toInt(value: String): Int? {
        return try {
            value.toInt()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Mapping table for installments options.
     * interestType :
     *  * null - simple installments
     *  * 0 - without interest
     *  * 1 - with interest
     *  * 2 - cuotas
     *  * 3 - mini cuotas
     *  * 4 - tasa 0
     *
     * @param occurrences The number of these installments (singular/plural)
     * @param interestType The interest type of these installments.
     * @return The name of the matching string resource
     */
    private fun constructResId(occurrences: Int?, interestType: Int?): String {
        // Only a count of exactly 1 is singular; a null count or any other count picks the plural
        // name.
        val singular = occurrences == 1

        // Interest type 1 with count 6 gives payment_sdk_field_installments_with_int_plural. A
        // type outside 0 to 4 leaves only the bare prefix, so such an item is kept only if it has
        // a label or a resource with that exact name exists.
        return "payment_sdk_field_installments_" + when (interestType) {
            null -> if (singular) "simple_singular" else "simple_plural"
            0 -> if (singular) "without_int_singular" else "without_int_plural"
            1 -> if (singular) "with_int_singular" else "with_int_plural"
            2 -> if (singular) "with_cuotas_singular" else "with_cuotas_plural"
            3 -> if (singular) "with_mini_cuotas_singular" else "with_mini_cuotas_plural"
            4 -> if (singular) "with_tasa_0_singular" else "with_tasa_0_plural"
            else -> ""
        }
    }
}
