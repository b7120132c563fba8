/*
 * Sets up a text input for choosing a date of issue. The field takes no focus from touch, and a
 * tap hands a Material date picker to IssueDateClickListener together with this layout. Confirming
 * a date passes it to IssueDateSelectedListener, which also holds this layout. The picker is built
 * once in setupView, which init calls. fragmentManager is lateinit, so it must be assigned before
 * anything reads it, or an UninitializedPropertyAccessException is thrown.
 */
package com.telvania.nssacommons.view.dni

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker

import com.quadero.app.R

import java.util.Date

import issuedate.IssueDateClickListener
import issuedate.IssueDateSelectedListener

import textinput.BaseTextInputLayout

/**
 * TextInputLayout con addons para la fecha de emisión de número de tramite de DNI.
 */
class NssaTextInputLayoutIssueDate(context: Context, attrs: AttributeSet?) : BaseTextInputLayout(context, attrs) {
    companion object {
        /**
         * índice por defecto (cero)
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var fragmentManager: FragmentManager

    init {
        setupView()
    }

    override fun setupView() {
        super.setupView()

        getTextInputEditText().inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        getTextInputEditText().isSingleLine = true
        // With touch focus turned off, a tap does not start text entry, so the click listener set
        // below is the way to enter a date.
        getTextInputEditText().isFocusableInTouchMode = false

        val constraintsBuilder: CalendarConstraints.Builder
        val constraints: CalendarConstraints

        // inhabilitar días futuros
        constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(Date().time))
        // The cutoff is the time setupView ran, not the time the picker opens, so a view kept
        // alive across days keeps its original limit.
        constraints = constraintsBuilder.build()

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.date_of_issue_hint)
            .setCalendarConstraints(constraints)
            .build()

        val dateListener = IssueDateSelectedListener(this)
        datePicker.addOnPositiveButtonClickListener(dateListener)

        hint = context.getString(R.string.issue_number_date)

        getTextInputEditText().setOnClickListener(
            IssueDateClickListener(
                datePicker,
                this@NssaTextInputLayoutIssueDate
            )
        )
    }

    override fun validate(): Boolean {
        return super.validate()
    }
}
