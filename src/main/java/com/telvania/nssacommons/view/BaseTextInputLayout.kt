/*
 * Base TextInputLayout whose subclasses expose their entered value through getInput; a null
 * context throws at construction.
 */
package com.telvania.nssacommons.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

abstract class BaseTextInputLayout(context: Context?, attrs: AttributeSet?) :
    TextInputLayout(context!!, attrs) {

    abstract fun getInput(): Any?

}
