/*
 * A MaterialCardView that inflates its own layout and fills an image and a text from the
 * explanationImage and explanationText XML attributes. Both constructors run initButton. It
 * attaches the layout to this card, reads the two styled attributes, recycles the TypedArray, and
 * then binds the values to the inner ImageView and TextView.
 */
package com.quadero.subeaccountstatus.physical.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.quadero.subeaccountstatus.R

class SubeAccountStatusExplanationCard : MaterialCardView {


    private var imageView: ImageView? = null
    private var textView: TextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initButton(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initButton(context, attrs)
    }

    /**
     * Init view.
     */
    private fun initButton(context: Context?, attrs: AttributeSet?) {
        context?.apply {

            val layoutInflater: LayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With attachToRoot set to true, inflate returns this card itself, so the lookups
            // below search inside the card.
            val contentView: View =
                layoutInflater.inflate(R.layout.sube_account_status_explanation_card, this@SubeAccountStatusExplanationCard, true)
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.SubeAccountStatusExplanationCard, 0, 0)

            val image = typedArray.getDrawable(
                R.styleable.SubeAccountStatusExplanationCard_explanationImage
            )
            val text = typedArray.getString(
                R.styleable.SubeAccountStatusExplanationCard_explanationText
            )
            // Both values are read before recycling, because the TypedArray must not be used after
            // this call.
            typedArray.recycle()
            // The !! throws if the layout lacks this id. A missing attribute yields a null
            // drawable or text, which leaves the view empty.
            imageView = contentView.findViewById<ImageView>(R.id.imageView)!!.apply {
                setImageDrawable(image)
            }
            textView = contentView.findViewById<TextView>(R.id.textView)!!.apply {
                setText(text)
            }

        }
    }

}
