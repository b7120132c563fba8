/*
 * Screen with two wallet lists: a vertical list of chosen payment platforms and a horizontal list
 * of platforms not yet chosen. Both lists come from the view model's LiveData. initGui builds the
 * adapters, the swipe helper and the tap listeners, and observeViewModel sends each new list to
 * its adapter. Tapping a non-chosen wallet asks the view model to select it. Opening a chosen
 * wallet logs an analytics event and then opens the link by its type: a view intent, the installed
 * app or its store page, or the in-app web browser.
 */
package com.quadero.buychargeplatformsaccess.view

import analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvania.nssacommons.view.PaymentMethodSwipeCallback
import com.quadero.appcommons.view.SwipeControllerActions
import com.quadero.buychargeplatformsaccess.R
import com.quadero.buychargeplatformsaccess.databinding.FragmentAldaDorPlatformsBinding
import com.quadero.buychargeplatformsaccess.model.PaymentMethod
import nav.buychargeplatforms.ActionToAldaDorPlatformWebBrowser
import nav.buychargeplatforms.HiltBaseFragment
import androidx.navigation.fragment.NavHostFragment
import payment.methods.OnPaymentMethodListener
import payment.methods.PaymentMethodAdapter
import com.quadero.buychargeplatformsaccess.viewmodel.AldaDorPlatformsViewModel as AldaDorPlatformsAccessViewModel
import wallets.nonselected.NonSelectedWalletsAdapter
import wallets.nonselected.OnPaymentMethodSelectedListener

class AldaDorPlatformsFragment : HiltBaseFragment<FragmentAldaDorPlatformsBinding>(FragmentAldaDorPlatformsBinding::inflate) {

    /**
     * viewModels() returns a Lazy, so the view model is only created the first time value is read.
     */
    private val viewModel = viewModels<AldaDorPlatformsAccessViewModel>()
    val accessViewModel get() = viewModel.value

    /** Swiping a chosen platform away drops it from the user's choice (PaymentMethodSwipeCallback). */
    class PaymentMethodSwipeListener(val fragment: AldaDorPlatformsFragment) : SwipeControllerActions()

    override fun initGui() {

        /**
         * Stays visible until the first list of either kind arrives in observeViewModel.
         */
        binding.linearProgressIndicator.visibility = View.VISIBLE

        // Swiping selected wallets has no extra actions
        val swipeControllerActions = PaymentMethodSwipeListener(this)

        /**
         * Handles opens of a chosen wallet from PaymentMethodAdapter. The link means different
         * things depending on paymentMethodLinkType.
         */
        val onPaymentMethodListener = object : OnPaymentMethodListener {
            override fun onPaymentMethodOpened(
                paymentMethodLinkType: PaymentMethod.LinkType,
                link: String,
                paymentMethodHandle: String
            ) {
                // Every open is logged under select_payment_platform with the wallet handle as
                // "method", whatever the link type.
                val params = Bundle()
                params.putString("method", paymentMethodHandle)
                AnalyticsLogger.logEvent(params, "select_payment_platform")
                when (paymentMethodLinkType) {
                    PaymentMethod.LinkType.DEEPLINK -> {
                        try {
                            // If no installed app resolves the URI, startActivity throws
                            // ActivityNotFoundException, which is caught so the tap is ignored.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can view this link; nothing to open.
                        }
                    }

                    PaymentMethod.LinkType.PACKAGE_NAME -> {
                        // Here link is a package name. The result is null when that package has no
                        // launch intent or the fragment has no activity.
                        val launchIntent: Intent? =
                            activity?.packageManager?.getLaunchIntentForPackage(link)
                        if (launchIntent != null) {
                            startActivity(launchIntent)
                        } else {
                            // App not installed: open its store page
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(getString(R.string.play_store_app) + link)
                                )
                            )
                        }
                    }
                    PaymentMethod.LinkType.WEB_LINK -> {
                        // Web links open inside the app through the navigation graph rather than
                        // in an external browser.
                        NavHostFragment.findNavController(this@AldaDorPlatformsFragment)
                            .navigate(ActionToAldaDorPlatformWebBrowser(link))
                    }
                }
            }
        }
        binding.apply {

            with(selectedWallets) {
                setHasFixedSize(true)
                linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                layoutManager = linearLayoutManager

                selectedWalletsAdapter = PaymentMethodAdapter(onPaymentMethodListener)
                adapter = selectedWalletsAdapter

                // Swipes on the chosen list go to PaymentMethodSwipeCallback.
                // PaymentMethodSwipeListener overrides neither hook, so the left and right actions
                // stay empty.
                val itemTouchHelper = ItemTouchHelper(
                    PaymentMethodSwipeCallback(this.context, selectedWalletsAdapter, swipeControllerActions)
                )
                itemTouchHelper.attachToRecyclerView(this)
            }

            with(nonSelectedWallets) {
                setHasFixedSize(false)
                linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                layoutManager = linearLayoutManager
                nonSelectedWalletsAdapter =
                    NonSelectedWalletsAdapter(object : OnPaymentMethodSelectedListener {
                        override fun onPaymentMethodSelected(paymentMethodHandle: String) {
                            // The lists are not changed here. The new split reaches both adapters
                            // only through the LiveData observers below.
                            viewModel.value.selectPaymentMethod(paymentMethodHandle)
                        }
                    })
                adapter = nonSelectedWalletsAdapter
            }
        }
    }

    override fun observeViewModel() {
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // They use the adapters that initGui assigns, so those adapters must exist before the
        // first value is delivered.
        viewModel.value.selectedWallets.observe(viewLifecycleOwner) { selectedList ->
            with(binding) {
                selectedWallets.selectedWalletsAdapter.submitList(selectedList)
                // Whichever list arrives first hides the indicator. When the second list arrives,
                // hiding it again changes nothing.
                linearProgressIndicator.visibility = View.GONE
            }
        }
        viewModel.value.nonSelectedWallets.observe(viewLifecycleOwner) { nonSelectedList ->
            with(binding) {
                nonSelectedWallets.nonSelectedWalletsAdapter.submitList(nonSelectedList)
                linearProgressIndicator.visibility = View.GONE
            }
        }
    }

}
