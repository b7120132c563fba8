/*
 * Shows a full-screen loader as a dialog that the user cannot close, with a transparent window
 * background and its own animations. On recreation it reports the new instance to a listener held
 * in the companion object, or closes itself when newInstance never ran in this process.
 */
package com.ixleria.sdk.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.ixleria.sdk.R
import com.ixleria.sdk.engine.LoaderDialogFragmentListener

class LoaderDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Neither back nor a touch outside closes the loader, so only code can dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.apply {
            // The listener learns of the recreated instance so it can dismiss it later; without a
            // listener nothing could, so the loader dismisses itself.
            if (hasListener()) listener.onLoaderDialogFragmentRecreated(this@LoaderDialogFragment)
            else dismissAllowingStateLoss()
        }

        return inflater.inflate(R.layout.payment_sdk_full_screen_loader, container, false)
                as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog exists here because onCreateDialog ran before the view was created. The
        // transparent background lets only the inflated layout show.
        dialog!!.window?.attributes?.windowAnimations = R.style.PaymentSdkLoaderDialogAnimations
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        const val TAG = "LoaderDialogFragment"

        /**
         * Set only by newInstance; a restore without it closes the loader.
         */
        private lateinit var listener: LoaderDialogFragmentListener

        private fun hasListener(): Boolean = ::listener.isInitialized

        /**
         * Overwrites the shared listener, which every existing loader then reports to.
         */
        internal fun newInstance(loaderDialogFragmentListener: LoaderDialogFragmentListener): LoaderDialogFragment {
            return LoaderDialogFragment().apply {
                listener = loaderDialogFragmentListener
            }
        }
    }
}
