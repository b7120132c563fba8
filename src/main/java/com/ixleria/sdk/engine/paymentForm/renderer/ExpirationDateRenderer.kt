package com.ixleria.sdk.engine.paymentForm.renderer

import android.content.Context
import android.text.InputType
import androidx.fragment.app.FragmentManager
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.NextFocusEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AbstractTextRenderer
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.view.ExpirationDateKeyboardFragment
import org.greenrobot.eventbus.EventBus

/**
 * The card's expiry date. It is not typed: touching or focusing the field opens the month/year
 * keyboard ([ExpirationDateKeyboardFragment]), whose picks are shown and bound as "MM/YYYY", the
 * form that LyraExpirationDateRule checks.
 */
internal class ExpirationDateRenderer(
    context: Context,
    binder: Binder,
    field: Field,
    private val fragmentManager: FragmentManager
) : AbstractTextRenderer(context, binder, field) {

    /** Month picked on the keyboard, 1 to 12; null until one is picked. */
    var month: Int? = null
        set(value) {
            field = value
            updateText()
        }

    /** Four-digit year picked on the keyboard; null until one is picked. */
    var year: Int? = null
        set(value) {
            field = value
            updateText()
        }

    /** True while the month/year keyboard is on screen. */
    var isShown = false

    /** Both a month and a year have been picked. */
    val isCompleted: Boolean
        get() = month != null && year != null

    /** The bound date, "MM/YYYY" once complete ("MM/" or "/YYYY" while half picked). */
    val value: String
        get() = binder.value

    init {
        // A value bound earlier (e.g. when the form is rebuilt) gives the keyboard its selection.
        val parts = binder.value.split("/")
        if (parts.size == 2) {
            month = parts[0].toIntOrNull()
            year = parts[1].toIntOrNull()
        }
        setId()
        // No soft keyboard: the month/year keyboard stands in for it.
        inputView.inputType = InputType.TYPE_NULL
        inputView.showSoftInputOnFocus = false
        inputView.isCursorVisible = false
    }

    private fun updateText() {
        if (month == null && year == null) return
        val text = (month?.let { "%02d".format(it) } ?: "") + "/" + (year?.toString() ?: "")
        inputView.setText(text)
    }

    override fun getContentDescription(): String =
        view.context.getString(R.string.payment_sdk_content_desc_expiryDate)

    override fun afterFocusChangeListenerCalled(hasFocus: Boolean) {
        if (hasFocus) {
            showKeyboard()
        }
    }

    override fun afterTouchListenerCalled() {
        showKeyboard()
    }

    /**
     * Opens the month/year keyboard, once: a keyboard already shown, or a read-only field, opens
     * none.
     */
    private fun showKeyboard() {
        if (isShown || isReadOnly || fragmentManager.isStateSaved) return
        isShown = true
        val keyboard = ExpirationDateKeyboardFragment()
        keyboard.customContext = inputView.context
        keyboard.renderer = this
        keyboard.show(fragmentManager, ExpirationDateKeyboardFragment.TAG)
    }

    /** Moves on to the next field once the date is complete. */
    fun focusNextView() {
        updateErrorStatus()
        EventBus.getDefault().post(NextFocusEvent(this))
    }

    /**
     * A touch outside the keyboard closes it; the field then shows whether the date is valid.
     */
    fun closeWhenClickOutside() {
        (fragmentManager.findFragmentByTag(ExpirationDateKeyboardFragment.TAG) as? ExpirationDateKeyboardFragment)
            ?.dismissAllowingStateLoss()
        isShown = false
        clearFocus()
        updateErrorStatus()
    }
}
