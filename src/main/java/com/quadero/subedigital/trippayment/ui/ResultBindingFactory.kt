/*
 * Inflates the trip result layout into its binding in the same way as the processing factory: it
 * inflates detached, attaches on request, then bind looks up the button, Lottie view and text view
 * by ID. If any of them is absent, it throws a NullPointerException that names the resource.
 */
package com.quadero.subedigital.trippayment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subedigital.R
import com.quadero.subedigital.databinding.FragmentTripResultBinding

object ResultBindingFactory :
    ((LayoutInflater, ViewGroup?, Boolean) -> FragmentTripResultBinding) {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentTripResultBinding {
        val rootView = inflater.inflate(R.layout.fragment_trip_result, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        return bind(rootView)
    }

    private fun bind(view: View): FragmentTripResultBinding {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val constraintLayout = view as ConstraintLayout
        val button = ViewBindings.findChildViewById<Button>(view, R.id.button) ?: this.missingId(view, R.id.button)
        val animation =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie) ?: this.missingId(view, R.id.lottie)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.text) ?: this.missingId(view, R.id.text)

        return FragmentTripResultBinding(constraintLayout, button, animation, textView)
    }

    /**
     * Declared as returning Nothing, so each elvis fallback in bind leaves the found view typed
     * non-null.
     */
    private fun missingId(view: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
