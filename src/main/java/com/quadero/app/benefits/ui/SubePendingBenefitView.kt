/*
 * A card for a pending benefit: it shows a shimmer while loading, stops it and shows the card when
 * a pending benefit exists, or hides the card otherwise. setupListener must be called for taps to
 * do anything. A tap runs the supplied action if there is one. Otherwise it checks NFC support and
 * either deep-links to the card interaction screen or goes to the global NFC error destination.
 */
package com.quadero.app.benefits.ui

import nfc.NfcUtils
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.google.android.material.card.MaterialCardView
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.R
import com.quadero.app.databinding.SubePendingBenefitLayoutBinding

class SubePendingBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    private var binding: SubePendingBenefitLayoutBinding
    private val textViewPendingBenefit: TextView
    private val imageViewPendingBenefit: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.sube_pending_benefit_layout, this, true)
        imageViewPendingBenefit = view.findViewById<ImageView>(R.id.imageViewPendingBenefit)!!
        textViewPendingBenefit = view.findViewById<TextView>(R.id.textViewPendingBenefit)!!
        binding = SubePendingBenefitLayoutBinding.bind(view)
    }

    /**
     * This starts the shimmer but does not change visibility. setPendingBenefit(false) hides the
     * card without stopping the shimmer.
     */
    fun setLoading() {
        binding.pendingBenefitsShimmer.showShimmer(true)
    }

    fun setPendingBenefit(has: Boolean) {
        if (has) {
            binding.pendingBenefitsShimmer.hideShimmer()
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * NfcUtils is created once for each call and captured by the listener, but compatibility is
     * checked again on every tap. Calling this again replaces the previous listener.
     */
    fun setupListener(navigationAction: (() -> Unit)? = null) {
        val nfcUtils = NfcUtils(context)

        binding.cardPending.setOnClickListener {
            if (navigationAction != null) {
                navigationAction()
            } else {
                val nfcCompatibility = nfcUtils.getNfcCompatibility()
                // Only NFC_NXP_SUPPORTED leads to the deep link. Any other value goes to the error
                // destination and is passed in the bundle under "nfcCompatibility".
                if (nfcCompatibility == NfcCompatibility.NFC_NXP_SUPPORTED) {
                    val uri =
                        Uri.parse("android-app://subecardinteraction/sube_card_interaction_main_fragment/1")
                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    Navigation.findNavController(this).navigate(request, null)
                } else {
                    val extra = bundleOf(Pair("nfcCompatibility", nfcCompatibility))
                    Navigation.findNavController(this).navigate(R.id.action_global_nfc_errors, extra, null)
                }
            }
        }
    }
}
