/*
 * Shows the trip instructions screen and keeps the shared ActivityHolder.resumed flag true while
 * this fragment's view exists. onCreateView inflates the layout and only checks that the Lottie
 * view and the instructions text are present, throwing with the resource name if either is
 * missing. onViewCreated sets the flag, and onDestroyView clears it.
 */
package com.quadero.subedigital.trippayment.ui

import app.activity.ActivityHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telvania.nssacommons.view.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import com.quadero.subedigital.R

class TripInstructionsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_trip_instructions, null, false)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottie)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lottie)}")
        ViewBindings.findChildViewById<TextView>(view, R.id.instructions_text)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.instructions_text)}")
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared whenever the view is destroyed, even when the fragment itself stays on the back
        // stack.
        ActivityHolder.resumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityHolder.resumed = true
    }
}
