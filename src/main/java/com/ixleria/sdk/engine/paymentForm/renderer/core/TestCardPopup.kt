package com.ixleria.sdk.engine.paymentForm.renderer.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat.getDrawable
import com.google.android.flexbox.FlexboxLayout
import com.ixleria.sdk.R
import com.ixleria.sdk.model.Brand
import com.ixleria.sdk.model.testCard.TestCard
import com.ixleria.sdk.model.testCard.TestCardBrand
import com.ixleria.sdk.util.GraphicUtil
import com.ixleria.sdk.util.TestCardHolder
import com.ixleria.sdk.util.setSafeOnClickListener

/**
 * Shows a full-screen popup of test cards grouped by brand. Only brands in brandList and cards
 * kept by the testCardsList filter are offered.
 */
class TestCardPopup(
  val context: Context,
  val view: View,
  private val testCardListener: TestCardListener,
  private val brandList: List<Brand>,
  private val testCardsList: List<String>
) {
  
  private fun buildBrandButton(brand: Brand, context: Context): View {
    val brandLayout = LayoutInflater.from(context).inflate(R.layout.payment_sdk_test_card_brand, null)
    brandLayout.findViewById<ImageButton>(R.id.testCardLogo)!!.setImageResource(brand.getDrawableId())
    brandLayout.findViewById<TextView>(R.id.testCardBrandName)!!.text = brand.brandName
    return brandLayout
  }
  
  @SuppressLint("InflateParams")
  internal fun openTestCardPopup() {
    // There is no parent here, so the popup window takes this view as its whole content.
    val testCardsPopup = LayoutInflater.from(context).inflate(R.layout.payment_sdk_test_card_popup, null)
    
    // Both dimensions are MATCH_PARENT, so the popup covers the anchor's window. Being focusable
    // lets it take key input, including back.
    val popupWindow = PopupWindow(testCardsPopup, MATCH_PARENT, MATCH_PARENT).apply {
      animationStyle = R.style.PaymentSdkPopupWindowAnimationFadeinFadeout
      isFocusable = true
      isOutsideTouchable = false
      update()
    }
    
    // The popup is centred in the window that holds view, then the soft keyboard is closed so it
    // does not cover the list.
    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    GraphicUtil.closeSoftKeyboard(view)
    popupWindow.setOnDismissListener { popupWindow.dismiss() }
    
    // Handle popup close button click
    testCardsPopup.findViewById<View>(R.id.buttonClose)!!.setSafeOnClickListener {
      popupWindow.dismiss()
    }
    
    val cardLayout = testCardsPopup.findViewById<LinearLayout>(R.id.cardLayout)!! // the cardContainer in test card popup
    val brandLayout = testCardsPopup.findViewById<FlexboxLayout>(R.id.brandLayout)!! // the container of buttons
    val cardTestSeparator = testCardsPopup.findViewById<View>(R.id.cardTestSeparator)!!
    // Click handlers read this list only when clicked, so it then holds every brand button,
    // including ones added after the handler was set.
    val brandButtonList = mutableListOf<View>() // Holds list of all brand buttons
    
    // Set not visible first, until any brand is clicked
    cardTestSeparator.visibility = INVISIBLE
    
    // filtering the brand of TestCardList
    val brandTestCardList = TestCardHolder.filterTestCardList(
      TestCardHolder.getTestCardFromAssets(context),
      testCardsList
    ).filter { brandList.contains(it.brand) }
    
    // A brand's cards are inflated only when its logo is clicked. Each click rebuilds cardLayout
    // from scratch.
    brandTestCardList.forEach { testCardBrand ->
      // Set button for each brands
      val brandButton = buildBrandButton(testCardBrand.brand, context)
      val brandLogoButton = brandButton.findViewById<View>(R.id.testCardLogo)!!
      
      brandLogoButton.setSafeOnClickListener {
        cardTestSeparator.visibility = VISIBLE
        // Removes all the background before changing brand of cardContainer
        for (button in brandButtonList) {
          button.background = null
        }
        // Removes all views in card layout
        cardLayout.removeAllViews()
        
        // Every card that belongs to this brand
        testCardBrand.testCards.forEach { card ->
          @SuppressLint("InflateParams") val cardLayoutBrand = LayoutInflater.from(context)
            .inflate(R.layout.payment_sdk_test_card_cardlayout, null)
          // Resolve the card detail as a string resource when one exists, else use it as is
          val status = card.detail.run {
            // getIdentifier returns 0 when no string resource has this name. In that case the
            // detail text is shown as is.
            val stringId = context.resources.getIdentifier(this, "string", context.packageName)
            if (stringId == 0) return@run this else context.getString(stringId)
          }
          
          
          cardLayoutBrand.findViewById<TextView>(R.id.testCardStatusTextView)!!.text = status
          cardLayoutBrand.findViewById<ImageView>(R.id.testCardImageView)!!.setImageDrawable(
            getDrawable(
              context,
              card.status.drawableId
            )
          )
          // The listener gets the card before the popup closes. Choosing a card always closes the
          // popup.
          cardLayoutBrand.setSafeOnClickListener {
            // Notify the listener when a card is selected
            testCardListener.testCardSelected(card)
            popupWindow.dismiss()
          }
          // Add each card row into the card container
          cardLayout.addView(cardLayoutBrand)
        }
        // After the new content has been set, sets the background
        brandButton.background = getDrawable(context, R.drawable.payment_sdk_test_card_card_background)
      }
      
      // Adds the whole of the Brand button view
      brandLayout.addView(brandButton)
      
      
      // This is used for erasing the background for every Brand.
      brandButtonList.add(brandButton)
    }
    
  }
}
