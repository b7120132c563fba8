/*
 * Provides a masked password field with a lock start icon and a visibility toggle, and checks its
 * text against fixed rules. PasswordValidator turns the text into a RequirementsResult of seven
 * flags. validate() sends five of those flags to an attached PasswordRequirementsChecklist, sets
 * an error for invalid characters or excess length, and returns the combined verdict. isValid()
 * applies the same rules without touching the UI. The caller must assign requirementsChecklist for
 * the rows to update, since both paths skip it while it is null.
 */
package com.telvania.nssacommons.view

import app.inputs.BaseInputLayout as BaseTextInputLayout
import com.telvania.nssacommons.R.styleable as Styleable
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.telvania.nssacommons.R

class NewPasswordTextField(context: Context, attrs : AttributeSet) : BaseTextInputLayout(context, attrs) {

    companion object {
        /**
         * The hyphen sits last in the class, so it is a literal, and the dollar sign is escaped
         * against Kotlin string templates; PasswordValidator uses this pattern for hasSpecialChar.
         */
        private val specialCharPattern = Regex("[!@#\$%^&*()_+=.,?:-]")
    }

    /**
     * Optional; validate() reaches it only through safe calls, so leaving it null just skips the
     * checklist update.
     */
    var requirementsChecklist: PasswordRequirementsChecklist? = null

    init {
        super.initInputField()

        textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD

        endIconMode = END_ICON_PASSWORD_TOGGLE

        setStartIconDrawable(R.drawable.ic_lock)

        setErrorIconDrawable(null)

        val attrsArray = context.obtainStyledAttributes(attrs, Styleable.NewPasswordTextField, 0, 0)

        val required = attrsArray.getBoolean(0, false)

        attrsArray.recycle()

        val hint = if (required) R.string.new_password_hint_optional else
            R.string.new_password_hint
        setHint(resources.getString(hint))

        textInputEditText.addTextChangedListener(PasswordTextWatcher(this))
    }

    /**
     * Checks the rules without changing the checklist or the error text; null or empty text
     * returns false before the validator runs.
     */
    fun isValid(): Boolean {
        if (textInputEditText.text.isNullOrEmpty()) return false

        val input = textInputEditText.text.toString()
        val result = PasswordValidator.validate(input)

        return result.isValid()
    }

    override fun validate(): Boolean {
        // When the base check fails, every checklist row is reset to unmet and the password rules
        // are not evaluated at all.
        if (!super.validate()) {
            this.requirementsChecklist?.updateRows(false, false, false, false, false)
            return false
        }

        val result = PasswordValidator.validate(textInputEditText.text.toString())

        requirementsChecklist?.updateRows(
            result.hasMinLength,
            result.hasUppercase,
            result.hasLowercase,
            result.hasDigit,
            result.hasSpecialChar)

        // Only invalid characters and a length over 64 produce an error, and invalid characters
        // take precedence; the other unmet rules show only as checklist rows.
        val errorMsg = when {
            result.hasInvalidCharacter -> resources.getString(R.string.new_password_error_invalid_chars)
            !result.hasMaxLength -> resources.getString(R.string.new_password_error_max_length)
            else -> ""
        }
        error = errorMsg

        return result.isValid()
    }

    private object PasswordValidator {
        private val uppercasePattern  = Regex("[A-Z]")
        private val lowercasePattern  = Regex("[a-z]")
        private val digitPattern      = Regex("\\d")
        /**
         * Matches any character outside ASCII letters, digits and the special set, so a space or
         * an accented letter such as é marks the input invalid.
         */
        private val invalidCharPattern = Regex("[^A-Za-z0-9!@#\$%^&*()_+=.,?:-]")

        // ── Result DTO ─────────────────────────────────────────────────────
        data class RequirementsResult(
            val hasMinLength    : Boolean,
            val hasMaxLength    : Boolean,
            val hasUppercase    : Boolean,
            val hasLowercase    : Boolean,
            val hasDigit        : Boolean,
            val hasSpecialChar  : Boolean,
            val hasInvalidCharacter: Boolean
        ) {
            // All six requirements must hold and no invalid character may appear; for example
            // "Abcdefghij1!" has 12 characters and passes, while the same text with a space added
            // fails.
            fun isValid(): Boolean {
                return hasMinLength &&
                        hasMaxLength &&
                        hasUppercase &&
                        hasLowercase &&
                        hasDigit &&
                        hasSpecialChar &&
                        !hasInvalidCharacter
            }
        }

        /**
         * Each check runs independently over the whole string, so a 65-character input can still
         * report uppercase, digit and the rest as met while hasMaxLength is false; length counts
         * UTF-16 chars.
         */
        fun validate(input: String): RequirementsResult {
            return RequirementsResult(
                hasMinLength     = input.length >= 12,
                hasMaxLength     = input.length <= 64,
                hasUppercase     = uppercasePattern.containsMatchIn(input),
                hasLowercase     = lowercasePattern.containsMatchIn(input),
                hasDigit         = digitPattern.containsMatchIn(input),
                hasSpecialChar   = specialCharPattern.containsMatchIn(input),
                hasInvalidCharacter = invalidCharPattern.containsMatchIn(input)
            )
        }
    }
}
