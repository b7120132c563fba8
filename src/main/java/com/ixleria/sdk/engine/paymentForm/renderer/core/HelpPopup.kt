/*
 * Provides a small "?" help button for a renderer and the full-screen popup it opens. Each click
 * inflates the shared popup frame, puts the renderer's help layout inside it, closes the keyboard
 * and shows the popup centred over the renderer's view. The close button or a tap on the backdrop
 * dismisses it, and every dismissal calls closeHelp on the renderer. buildHelpButtonLayout and
 * increaseButtonHitArea are helpers callers use when placing the button.
 */
package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.ixleria.sdk.R
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.setSafeOnClickListener

class HelpPopup(val context: Context, private val parentRenderer: AbstractRenderer, id: Int) {

    var button: Button = Button(context)

    init {
        button.layoutParams = buildHelpButtonLayout()
        button.text = "?"
        button.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        button.textSize = 10f
        button.setTextColor(ContextCompat.getColor(context,R.color.payment_sdk_gray))
        button.background = ContextCompat.getDrawable(context,R.drawable.payment_sdk_helpbutton)
        // Each click builds a new popup and content view rather than reusing an earlier one.
        button.setSafeOnClickListener {
            openHelpPopup()
        }
        // The button takes the id given to the constructor so surrounding layouts can refer to it.
        button.id = id
    }

    private fun openHelpPopup() {
        val popupView = LayoutInflater.from(context).inflate(R.layout.payment_sdk_help_popup, null)
        // Inflate popup content
        val helpLayout: View =
            LayoutInflater.from(context).inflate(parentRenderer.helpLayoutId, null)
        val frameHelpContent = popupView.findViewById<View>(R.id.helpContent) as FrameLayout
        frameHelpContent.addView(helpLayout)
        // Create the popup window
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )
        popupWindow.animationStyle = R.style.PaymentSdkPopupWindowAnimationFadeinFadeout
        // Focusable lets the popup take key events such as back. Outside touches do not dismiss
        // it, so closing relies on the close button, the backdrop view or back.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = false
        popupWindow.update()
        GraphicUtil.closeSoftKeyboard(parentRenderer.view)
        // Show the popup window
        popupWindow.showAtLocation(parentRenderer.view, Gravity.CENTER, 0, 0)
        // Set after showing, but it covers every dismissal path, so closeHelp always follows.
        popupWindow.setOnDismissListener {
            parentRenderer.closeHelp()
        }
        // Close the popup
        val closeButton = popupView.findViewById<View>(R.id.buttonHelpClose)!!
        closeButton.setSafeOnClickListener {
            popupWindow.dismiss()
        }
        //Close popup on background touch
        val helpLayoutBackground = popupView.findViewById<View>(R.id.backgroundHelpLayout)!!
        helpLayoutBackground.setSafeOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Prepare attributes for help button
     *
     * @return  Parameters for help button layout
     */
    internal fun buildHelpButtonLayout(
        bottomMargin: Int = GraphicUtil.getDimension(
            context,
            R.dimen.payment_sdk_help_button_margin
        )
    ): LinearLayout.LayoutParams {
        // Width, height, left and top come from dimensions; only the bottom margin can be
        // overridden, and it defaults to the same margin dimension.
        val layoutParam = LinearLayout.LayoutParams(
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_width),
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_height)
        )
        layoutParam.gravity = Gravity.CENTER
        layoutParam.leftMargin =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_margin)
        layoutParam.bottomMargin = bottomMargin
        layoutParam.topMargin =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_margin)
        return layoutParam
    }

    /**
     * Increase button touchable area
     */
    internal fun increaseButtonHitArea(layout: View) {
        // The 1000 ms delay lets the button be laid out so getHitRect returns real bounds. The
        // rect is in the parent's coordinates, so layout should be the button's parent. A hit rect
        // of 0,0,40,40 with an increase of 10 becomes -10,-10,50,50. A view holds one
        // touchDelegate, so this replaces any earlier one on layout.
        val touchAreaIncrease =
            GraphicUtil.getDimension(context, R.dimen.payment_sdk_help_button_increased_area)
        layout.postDelayed(
            {
                val parentRect = Rect()
                button.getHitRect(parentRect)
                parentRect.top = parentRect.top - touchAreaIncrease
                parentRect.left = parentRect.left - touchAreaIncrease
                parentRect.bottom = parentRect.bottom + touchAreaIncrease
                parentRect.right = parentRect.right + touchAreaIncrease
                layout.touchDelegate = TouchDelegate(parentRect, button)
            }, 1000
        )
    }

}
