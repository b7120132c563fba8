// Stand-in for Google Pay's button (play-services-wallet, not served): a plain button with the Google Pay label.
package com.google.android.gms.wallet.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

object ButtonConstants {
    object ButtonTheme {
        const val DARK = 1
        const val LIGHT = 2
    }
}

class ButtonOptions private constructor(val buttonTheme: Int, val allowedPaymentMethods: String?) {
    class Builder internal constructor() {
        private var buttonTheme = ButtonConstants.ButtonTheme.DARK
        private var allowedPaymentMethods: String? = null

        /**
         * The button type is dropped in this stub; Google Pay's builder uses it to pick the
         * button's wording.
         */
        fun setButtonType(buttonType: Int) = this

        /**
         * The radius is dropped in this stub, unlike Google Pay, which rounds the button's corners
         * by it.
         */
        fun setCornerRadius(cornerRadius: Int) = this

        fun setButtonTheme(buttonTheme: Int) = apply { this.buttonTheme = buttonTheme }

        fun setAllowedPaymentMethods(allowedPaymentMethods: String) = apply { this.allowedPaymentMethods = allowedPaymentMethods }

        fun build() = ButtonOptions(buttonTheme, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        text = "Pagar con Google Pay"
        gravity = Gravity.CENTER
        isClickable = true
    }

    /** Dark: white text on black; light: black text on white. */
    fun initialize(options: ButtonOptions) {
        val dark = options.buttonTheme == ButtonConstants.ButtonTheme.DARK
        setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
        setTextColor(if (dark) Color.WHITE else Color.BLACK)
    }
}
