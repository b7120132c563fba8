/*
 * Inflates the trip processing layout into its binding and fails fast when a required child view
 * is missing. invoke inflates the layout without attaching it and attaches it only on request.
 * bind then casts the root to ConstraintLayout and looks up the Lottie view, progress bar and
 * processing text by ID before it builds the binding.
 */
package com.quadero.subedigital.trippayment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subedigital.R
import com.quadero.subedigital.databinding.FragmentTripProcessingBinding

object ProcessingBindingFactory :
    ((LayoutInflater, ViewGroup?, Boolean) -> FragmentTripProcessingBinding) {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentTripProcessingBinding {
        // Inflating detached returns the layout's own root, not the parent, and bind needs that
        // root; the parent still supplies the layout params.
        val rootView = inflater.inflate(R.layout.fragment_trip_processing, parent, false)
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent!!.addView(rootView)
        }
        return bind(rootView)
    }

    private fun bind(view: View): FragmentTripProcessingBinding {
        val constraintLayout = view as ConstraintLayout
        val animation =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie) ?: this.missingId(view, R.id.lottie)
        val process =
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress) ?: this.missingId(view, R.id.progress)
        // Only checks that the text view exists; the binding is never given it.
        ViewBindings.findChildViewById<TextView>(view, R.id.processing_text) ?: this.missingId(view, R.id.processing_text)

        return FragmentTripProcessingBinding(constraintLayout, animation, process)
    }

    private fun missingId(view: View, @IdRes id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
