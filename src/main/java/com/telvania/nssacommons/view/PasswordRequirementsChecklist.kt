/*
 * Shows a vertical list of five password requirements, each a row with a check icon and a label
 * that switches between a met look and a default look. The rows are built once in init, in the
 * order length, uppercase, lowercase, digit, special character. They are kept in fields so
 * updateRows can set each one by position. NewPasswordTextField.validate() feeds these flags and
 * passes all false when its base check fails.
 */
package com.telvania.nssacommons.view

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvania.nssacommons.R

class PasswordRequirementsChecklist(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val rowMinLength : RequirementRow
    private val rowUppercase : RequirementRow
    private val rowLowercase : RequirementRow
    private val rowDigit     : RequirementRow
    private val rowSpecialChar : RequirementRow

    init {
        orientation = VERTICAL

        // Rows are appended in the order of these assignments, which fixes their top-to-bottom
        // order on screen.
        rowMinLength  =
            addRow(R.string.new_password_menu_required_length)
        rowUppercase  =
            addRow(R.string.new_password_menu_uppercase)
        rowLowercase  =
            addRow(R.string.new_password_menu_lowercase)
        rowDigit      =
            addRow(R.string.new_password_menu_digit)
        rowSpecialChar =
            addRow(R.string.new_password_menu_specialchars)
    }

    /**
     * Builds the row from the resolved string, appends it as the last child and returns it so init
     * can keep the reference.
     */
    private fun addRow(textRes: Int): RequirementRow {
        val row = PasswordRequirementsChecklist.RequirementRow(context, resources.getString(textRes))
        addView(row)
        return row
    }

    /**
     * Atualiza cada linha com base no resultado da validação.
     */
    fun updateRows(
        hasMinLength  : Boolean,
        hasUppercase  : Boolean,
        hasLowercase  : Boolean,
        hasDigit      : Boolean,
        hasSpecialChar: Boolean
    ) {
        // Each flag goes to its own row; the caller's argument order must match, since all five
        // are plain Booleans and a swap would still compile.
        rowMinLength.setMet(hasMinLength)
        rowUppercase.setMet(hasUppercase)
        rowLowercase.setMet(hasLowercase)
        rowDigit.setMet(hasDigit)
        rowSpecialChar.setMet(hasSpecialChar)
    }


    /**
     * Uma linha da checklist: ícone ✓ seguido do texto do requisito.
     * Quando "met" = true: exibe ic_check_circle e o texto na cor de requisito atendido.
     * Quando "met" = false: oculta o ícone e usa a cor padrão no texto.
     */
    private class RequirementRow(
        context: Context,
        text: String
    ) : LinearLayout(context) {


        /**
         * Resolved once at construction and reused whenever a row returns to unmet, while the met
         * color is looked up again on each setMet call.
         */
        private val defaultColor: Int = ContextCompat.getColor(context, R.color.password_req_default)

        private val icon  : ImageView
        private val label : TextView

        init {
            orientation = HORIZONTAL
            gravity     = Gravity.CENTER_VERTICAL
            // padding vertical fino para dar respiro entre linhas
            val vPad = (2 * resources.displayMetrics.density).toInt()
            // The 2dp padding is converted to pixels and truncated; for example, density 1.75
            // gives 3.5, applied as 3 px top and bottom.
            setPadding(0, vPad, 0, vPad)

            // ── Ícone ───────────────────────────────────────────────────────
            val iconSize = (16 * resources.displayMetrics.density).toInt()
            // The icon starts GONE, so an unmet row reserves no space for it; at density 3 it is
            // 48 px square with an 18 px end margin.
            icon = ImageView(context).apply {
                setImageResource(R.drawable.ic_check_circle)
                visibility = GONE
                layoutParams = LayoutParams(iconSize, iconSize).apply {
                    marginEnd = (6 * resources.displayMetrics.density).toInt()
                }
            }

            // ── Label ───────────────────────────────────────────────────────
            label = TextView(context).apply {
                // Inside apply a bare text would resolve to the constructor parameter, so
                // this.text is needed to reach the TextView's own property.
                this.text = text
                // A float passed to textSize is taken in sp units, so the label scales with the
                // user's font size setting.
                textSize  = 12f
                setTextColor(defaultColor)
            }

            addView(icon)
            addView(label)
        }

        /**
         * Alterna visualmente entre requisito NÃO atendido (false)
         * e atendido (true).
         */
        fun setMet(met: Boolean) {
            // Because GONE removes the icon from layout, toggling met shifts the label sideways by
            // the icon width plus its margin.
            icon.visibility = if (met) VISIBLE else GONE
            label.setTextColor(
                if (met) ContextCompat.getColor(context, R.color.password_req_met)
                else     defaultColor
            )
        }
    }
}
