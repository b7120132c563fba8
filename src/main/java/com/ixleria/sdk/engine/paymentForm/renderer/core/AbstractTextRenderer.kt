/*
 * Builds a Material text input for one form field and keeps the typed text, the binder value and
 * the error display in step. Each edit goes through afterTextChanged, which trims input over the
 * max-length rule, binds the text and posts ValidFieldEvent or InvalidFieldEvent only when
 * validity flips, using previousValidation as the last known state. Subclasses that set
 * autoValidated also get a delayed check on a main-thread handler. That check either shows the
 * error or runs getAutoValidationAction, which by default hides the keyboard and posts
 * NextFocusEvent. Losing focus and the IME Next or Done action also validate, post events and
 * cancel any pending check.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.engine.paymentForm.Binder
import com.ixleria.sdk.engine.paymentForm.event.FieldChangeEvent
import com.ixleria.sdk.engine.paymentForm.event.FieldFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.InvalidFieldEvent
import com.ixleria.sdk.engine.paymentForm.event.NextFocusEvent
import com.ixleria.sdk.engine.paymentForm.event.ValidFieldEvent
import com.ixleria.sdk.engine.paymentForm.renderer.core.AutofillUtils.disableAutofill
import com.ixleria.sdk.engine.paymentForm.rule.LyraMaxLengthRule
import com.ixleria.sdk.engine.paymentForm.rule.LyraMinLengthRule
import com.ixleria.sdk.model.dna.Field
import com.ixleria.sdk.util.GraphicUtil
import org.greenrobot.eventbus.EventBus

/**
 * Manage Input field.
 */
abstract class AbstractTextRenderer(
    private val context: Context,
    internal val binder: Binder,
    field: Field
) : AbstractRenderer(context, binder, field) {

    /**
     * The outer layout this renderer exposes; error reads from it, and init tags it with this
     * renderer so code holding the view can get back to it.
     */
    override val view: TextInputLayout = TextInputLayout(context, null, R.style.PaymentSdkTextInputLayoutAppearance)
    internal val inputView: TextInputEditText = TextInputEditText(context, null)
    private var placeholder: String = ""
    /**
     * Auto-validation runs on the main thread through this handler, and removing the callback
     * before each post keeps at most one check pending.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * When false, autoValidateFieldAfterDelay posts nothing new, but a check that is already
     * posted still runs.
     */
    var autoValidationActivated: Boolean = true
    /**
     * False here, so text changes only schedule checks in subclasses that override this to true.
     */
    open val autoValidated = false
    /**
     * Read from the validator on every access, using the first LyraMinLengthRule or 10 if there is
     * none; with no min rule and 9 bound characters, no check is scheduled.
     */
    private val minLength: Int
        get() {
            val result = getValidator().rulesList.firstOrNull { it is LyraMinLengthRule }
            return (result as LyraMinLengthRule?)?.minLength ?: 10
        }
    override val error: CharSequence?
        get() = view.error

    init {
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            GraphicUtil.dpToPx(context, 50f).toInt()
        )
        view.layoutParams = layoutParam
        initTextInputLayout()
        // The watcher is added on the next line, so previousValidation stays false even for a
        // valid initial value, and the first valid edit still posts ValidFieldEvent.
        inputView.setText(binder.value)
        onTextChangedListener()
        onFocusChangeListener()
        onEditorActionListener()
        onTouchActionListener()
        view.addView(inputView)
        inputView.contentDescription = getContentDescription()
        // Read once here and shown as the edit text hint only while the field has focus.
        placeholder = this.getPlaceholder()
        // The Android autofill framework exists from API 26, so the call is limited to those
        // versions.
        if (Build.VERSION.SDK_INT >= 26) {
            disableAutofill(inputView)
        }
        view.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.payment_sdk_input_error_message)))
        // Turns off the full-screen extract editor in landscape; the assignment replaces any other
        // imeOptions set earlier.
        inputView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        view.tag = this
        // A read-only field disables the whole layout, not just the edit text.
        view.isEnabled = !field.getReadOnly()
    }

    private fun initTextInputLayout() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = params
        view.isErrorEnabled = true
        view.hint = label
    }

    override fun setError(errorText: CharSequence?) {
        view.error = errorText
    }

    override fun setFocus() {
        inputView.requestFocus()
        // Puts the cursor after the last character once focus is requested.
        inputView.length().let { inputView.setSelection(it) }
    }


    /**
     * Schedules only once the bound value reaches minLength; each call cancels the earlier one, so
     * with a 1000 ms delay, continued typing keeps pushing the check back until the user pauses.
     */
    internal open fun autoValidateFieldAfterDelay(delayMillis: Long) {
        if (autoValidationActivated && binder.value.length >= minLength) {
            handler.removeCallbacks(autoValidation)
            handler.postDelayed(autoValidation, delayMillis)
        }
    }

    private val autoValidation = Runnable {
        // If field is not valid
        if (!isValid()) {
            updateErrorStatus()
        } else {
            getAutoValidationAction()
        }
    }

    /**
     * Shows getErrorMessage on the layout when invalid, otherwise clears it.
     */
    fun updateErrorStatus() {
        if (!isValid()) {
            setError(getErrorMessage(context))
        } else {
            setError(null)
        }
    }

    /**
     * Open so subclasses can replace the default move to the next field.
     */
    open fun getAutoValidationAction() {
        // Hide keyboard and select next fields
        GraphicUtil.closeSoftKeyboard(view)
        EventBus.getDefault().post(NextFocusEvent(this))
    }

    private fun onEditorActionListener() {

        // On Next or Done the editor text is bound first so isValid sees it. Returning false
        // leaves the action unconsumed, so the default IME handling still runs.
        inputView.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                binder.bind(v.text.toString())
                if (isValid()) {
                    EventBus.getDefault().post(FieldChangeEvent(this))
                    handler.removeCallbacks(autoValidation)
                } else {
                    updateErrorStatus()
                }
            }
            false
        }
    }

    private fun onFocusChangeListener() {
        // FieldFocusEvent is posted both on losing focus with a valid value and on gaining focus
        // with non-blank text, and the error refresh on blur runs whether or not the value is
        // valid.
        inputView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                inputView.hint = ""
                if (isValid()) {
                    EventBus.getDefault().post(FieldFocusEvent(this))
                    handler.removeCallbacks(autoValidation)
                }
                updateErrorStatus()
            } else {
                // This clears the edit text's own error, which differs from the layout error set
                // through setError.
                inputView.error = null
                inputView.hint = placeholder
                if (inputView.text!!.isNotBlank()) {
                    EventBus.getDefault().post(FieldFocusEvent(this))
                }
                // Requests the soft keyboard half a second after focus, on the layout's edit text,
                // which is inputView added in init.
                inputView.postDelayed({
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view.editText!!, 0)
                }, 500)

            }
            // The hook runs after both branches, so subclasses see every focus change.
            afterFocusChangeListenerCalled(hasFocus)
        }
    }

    open fun afterFocusChangeListenerCalled(hasFocus: Boolean) {}

    private fun onTextChangedListener() {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                //revert text input if max length is reached
                val maxLengthRule =
                    field.getRules().find { it is LyraMaxLengthRule } as? LyraMaxLengthRule
                // The limit is checked on the binder's transformed value. With max 4, binder
                // "1234" and typed "12345", length 5 > 4 and text differs from the binder, so the
                // text reverts to "1234". Editing the Editable here triggers this watcher again
                // with the replaced text, which then passes.
                maxLengthRule?.maxLength?.let { maxLength ->
                    if (binder.bindMethod().transform(text.toString()).length > maxLength) {

                        if (text.toString() == binder.value) {
                            text!!.replace(0, text.toString().length, "")
                        } else {
                            text!!.replace(0, text.toString().length, binder.value)
                        }
                    }
                }
                // The error is cleared on every edit and only shown again by a later check, blur
                // or editor action.
                binder.bind(text.toString())
                setError(null)
                val currentValid = isValid()
                // Events fire only on a change from valid to invalid or back, never on repeated
                // edits in the same state.
                if (previousValidation && !currentValid) {
                    // post event InvalidField
                    EventBus.getDefault().post(InvalidFieldEvent(this@AbstractTextRenderer))
                } else if (!previousValidation && currentValid) {
                    // post event ValidField
                    EventBus.getDefault().post(ValidFieldEvent(this@AbstractTextRenderer))
                }
                previousValidation = currentValid
                // Auto validation
                if (autoValidated) {
                    // setText in init runs before this watcher is added. Changes seen here start
                    // auto-validation only while the field has focus.
                    if (inputView.hasFocus()) {
                        autoValidateFieldAfterDelay(1000L)
                    }
                }
            }
        })
    }

    /**
     * Last validity seen by the text watcher; it starts false.
     */
    var previousValidation = false

    private fun onTouchActionListener() {
        // Uses a click listener, so the hook runs on clicks rather than on every touch.
        inputView.setOnClickListener {
            afterTouchListenerCalled()
        }
    }

    open fun afterTouchListenerCalled(){}

    override fun clearFocus() {
        super.clearFocus()
        // Clearing the edit text's focus fires the focus listener with hasFocus false, which
        // validates and may show an error.
        inputView.clearFocus()
    }

    override fun cleanOnError() {
        // Clearing the text runs the watcher, which binds the empty value and calls
        // setError(null), so the single-space error must be set afterwards to leave the field in
        // error state with no visible message.
        if (field.isClearOnError()) {
            inputView.text = null
            setError(" ")
        }
    }

}
