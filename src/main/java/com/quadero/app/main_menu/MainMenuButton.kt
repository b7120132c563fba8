/*
 * A compound button that inflates the main_menu_button layout into itself and fills its logo and
 * label from the buttonLogo and buttonText XML attributes.
 */
package com.quadero.app.main_menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadero.app.R

class MainMenuButton: ConstraintLayout {
    private lateinit var featureLogo: ImageView
    private lateinit var featureName: TextView



    /**
     * This is the only constructor, so the button needs an AttributeSet, as it gets when inflated
     * from XML.
     */
    constructor(context: Context, attr: AttributeSet?):super(context,attr){
        initButton(context, attr)
    }

    private fun initButton(context: Context?, attrs: AttributeSet?){
        // Inside run, this is the Context, which supplies the inflater service.
        context?.run {
            val inflater : LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.main_menu_button, this@MainMenuButton, true)

            // Initialize attrs
            val typedAttrs= context.obtainStyledAttributes(attrs, R.styleable.MainMenuButton,0,0)

            // A missing attribute gives null, which leaves the image or text empty.
            val logo = typedAttrs.getDrawable(R.styleable.MainMenuButton_buttonLogo)
            val featureNameText = typedAttrs.getString(R.styleable.MainMenuButton_buttonText)
            // Both values are read before recycle, since the TypedArray must not be used after it.
            typedAttrs.recycle()


            // Initialize views
            featureLogo = view.findViewById<ImageView>(R.id.featureLogo)!!
            featureLogo.setImageDrawable(logo)

            featureName = view.findViewById<TextView>(R.id.featureNameTextView)!!
            featureName.text = featureNameText

        }

    }

}
