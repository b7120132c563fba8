/*
 * Renders a form field as a drop-down spinner that is bound through a Binder. initRenderer builds
 * the adapter, restores a selection from the bound value or the field default, and then attaches
 * the selection, focus and touch listeners. Selection changes write the chosen item's key into the
 * binder, run the field validation, show or clear the error, and post focus and validity events on
 * the default EventBus. setSelection and onSelectedItemPosition keep the spinner and the
 * ItemAdapter on the same position, shifted by one when a hint row is present.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.FieldFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.InvalidFieldEvent
import com.ixleria.sdk.engine.paymentForm.event.NextFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.ValidFieldEvent
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.model.dna.Item
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.SdkLogger
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus

abstract class AbstractListRenderer : AbstractRenderer {

    final override val view: MaterialSpinner
    lateinit var adapter: ArrayAdapter<Item>
    private var context: Context
    internal var binder: Binder
    private var _field: Field
    /**
     * Row view last reported by onItemSelected; setError recolors its text when an error is shown.
     */
    private var viewSelected: View? = null


    constructor(context: Context, binder: Binder, _field: Field) : super(context, binder, _field) {
        this.context = context
        this.binder = binder
        this._field = _field
        view = MaterialSpinner(this.context)
    }

    private fun onFocusChangeListener() {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // On losing focus the underline goes back to 1.5 and validity is rechecked; on gaining
        // focus it thickens to 2 and the drop-down opens.
        view.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                view.thickness = 1.5f
                view.thicknessError = 1.5f
                setError(null)
                if (isValid()) {
                    EventBus.getDefault().post(FieldFocusEvent(this))
                } else {
                    setError(getErrorMessage(context))
                }
            } else {
                GraphicUtil.closeSoftKeyboard(view)
                // Only announces focus when something is already selected, because an empty
                // spinner has no value to report yet.
                if (view.selectedItemPosition != AdapterView.INVALID_POSITION) {
                    EventBus.getDefault().post(
                        FieldFocusEvent(
                            this
                        )
                    )
                }
                view.thickness = 2f
                view.thicknessError = 2f
                // Opens the drop-down immediately, so focusing the field by keyboard or by a
                // NextFocusEvent shows the choices.
                view.performClick()
            }
        }
    }

    private fun onItemSelectedListener() {
        val self = this
        view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The first callback only binds the value, so the initial selection neither shows an
            // error nor posts validity events before the user has acted.
            var isInitialized = false
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewSelected = view
                val item = parent!!.getItemAtPosition(position)
                if (item != null && item is Item) {
                    binder.bind(item.key)
                } else {
                    if (view != null) {
                        view.setPadding(
                            GraphicUtil.getDimension(
                                context,
                                R.dimen.payment_sdk_list_item_left_padding
                            ), view.paddingTop, view.paddingRight, view.paddingBottom
                        )
                    }
                    binder.bind("")
                }
                onSelectedItemPosition(position)
                if (isInitialized) {
                    val validity = isValid()
                    setError(null)
                    if (!validity) {
                        setError(getErrorMessage(context))
                        EventBus.getDefault().post(
                            InvalidFieldEvent(
                                self
                            )
                        )
                    } else if (validity) {
                        EventBus.getDefault().post(
                            ValidFieldEvent(
                                self
                            )
                        )
                    }
                    // Focus moves on only when the new choice is valid and the user is still in
                    // this spinner.
                    if (validity && this@AbstractListRenderer.view.hasFocus()) {
                        EventBus.getDefault().post(
                            NextFocusEvent(
                                this@AbstractListRenderer
                            )
                        )
                    }
                }
                isInitialized = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Clearing the selection binds an empty key, so required rules fail and an
                // InvalidFieldEvent follows after the first callback.
                binder.bind("")
                if (isInitialized) {
                    setError(null)
                    if (!isValid()) {
                        EventBus.getDefault().post(InvalidFieldEvent(self))
                    } else if (isValid()) {
                        EventBus.getDefault().post(ValidFieldEvent(self))
                    }
                }
                isInitialized = true
            }

        }
    }

    private fun onTouchListener() {
        view.setOnTouchListener { _: View, _: MotionEvent ->
            GraphicUtil.closeSoftKeyboard(
                view
            )
            // Returning false leaves the touch unconsumed, so the spinner still opens normally
            // after the keyboard is closed.
            false
        }
    }

    override fun cleanOnError() {
        if (field.isClearOnError()) {
            // Calls the spinner directly, so -1 is not shifted by the hint offset in setSelection.
            view.setSelection(-1)
        }
    }

    override val error: CharSequence?
        get() = view.error

    /**
     * Linear scan that returns the first adapter item whose key equals the given key, or null when
     * none matches or the adapter is empty.
     */
    internal fun getItemFromAdapter(key: String): Item? {
        val itemCount = adapter.count
        for (i in 0 until itemCount) {
            val adapterItem = adapter.getItem(i)
            val item = adapterItem?.key
            if (item == key) {
                return adapter.getItem(i)
            }
        }
        return null
    }

    /**
     * Subclasses may override this to supply another adapter, but it must assign the adapter
     * property because the other methods read it.
     */
    open fun initAdapter(): ArrayAdapter<Item> {
        adapter = ItemAdapter(context, field.getValues(), field.getName())
        return adapter
    }

    internal fun initRenderer() {
        // Must run before setAdapter and before any setSelection call, because both depend on the
        // lateinit adapter.
        initAdapter()
        view.setAdapter(adapter)
        view.hint = label
        // Passes true only for optional fields, so a required field does not show a hint entry in
        // its drop-down.
        view.setIsDropDownHintViewDisplayed(!field.isRequired())
        view.hintTextSize =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_ms_hint_text_size)
        view.thickness = 1.5f
        view.contentDescription = getContentDescription()
        // An existing bound value wins over the default; for example, binder value "VISA" with a
        // matching item selects that item's adapter index.
        val selectedItem = field.getValues().find { item ->
            item.key == binder.value
        }
        selectedItem?.let { item ->
            val selectedOptionItem = getItemFromAdapter(item.key)
            if (selectedOptionItem != null) {
                setSelection(adapter.getPosition(selectedOptionItem))
            }
        }
            ?: run {
                if (!field.getDefaultValue().isNullOrEmpty()) {
                    try {
                        // A null default item throws here; the catch below logs a warning, and the
                        // default value is not bound.
                        val defaultItem = field.getDefaultItem()!!
                        val selectedOptionItem = getItemFromAdapter(defaultItem.key)
                        // If the default key is not in the adapter, no hint row is shown and there
                        // are several items, the first item is chosen. Otherwise getPosition
                        // returns -1 for a missing item, which becomes spinner position 0 when a
                        // hint is set.
                        if (selectedOptionItem == null && !view.isDropDownHintViewDisplayed && adapter.count > 1) {
                            setSelection(0)
                        } else {
                            setSelection(adapter.getPosition(selectedOptionItem))
                        }
                        binder.bind(field.getDefaultValue()!!)
                    } catch (e: Exception) {
                        SdkLogger.warning(
                            javaClass.toString(),
                            "DefaultValue '" +
                                    field.getDefaultValue() + "' doesn't correspond to a value from values " + field.getValues()
                        )
                    }
                }
            }
        // Stores this renderer as the spinner's tag.
        view.tag = this
        view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_graylyra))
        onItemSelectedListener()
        onFocusChangeListener()
        onTouchListener()
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            GraphicUtil.dpToPx(context, 80f).toInt()
        )
        view.layoutParams = lp
        // A required field with exactly one value is locked to that value with no arrow; a
        // read-only field is locked without changing its selection.
        if (field.isRequired() && field.getValues().size == 1) {
            view.isEnabled = false
            view.arrowSize = 0f
            setSelection(0)
        } else if (_field.getReadOnly()) {
            view.isEnabled = false
            view.arrowSize = 0f
        } else {
            view.isEnabled = true
            view.arrowSize = GraphicUtil.dpToPx(context, 12f)
        }
    }

    /**
     * Keeps ItemAdapter's idea of the selected row equal to the spinner position; this cast fails
     * if initAdapter returned a different adapter type.
     */
    internal open fun onSelectedItemPosition(position: Int) {
        (adapter as ItemAdapter).selectedItemPosition = position
    }

    override fun setError(errorMessage: CharSequence?) {
        view.error = errorMessage
        // A message colors both the floating label and the selected row text; null only restores
        // the label color.
        if (errorMessage != null) {
            view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_input_error_message))
            viewSelected?.let {
                if (it is TextView) {
                    it.setTextColor(ContextCompat.getColor(context, R.color.payment_sdk_input_error_message))
                }
            }
        } else {
            view.setFloatingLabelColor(ContextCompat.getColor(context, R.color.payment_sdk_graylyra))
        }
    }

    fun setSelection(position: Int) {
        // With a hint, the spinner positions are shifted by one
        if (view.hint != null) {
            // For example, adapter index 2 becomes spinner position 3 when a hint occupies
            // position 0.
            view.setSelection(position + 1)
            onSelectedItemPosition(position + 1)
        } else {
            view.setSelection(position)
            onSelectedItemPosition(position)
        }
    }
}
