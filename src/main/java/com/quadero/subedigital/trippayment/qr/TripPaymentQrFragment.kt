/*
 * Hosts the QR trip payment screen as Compose content and keeps TripPaymentService off while the
 * screen is resumed. onResume logs a screen view and disables the service. onPause enables the
 * service again and pops the fragment, so any pause, including going to the background, leaves
 * this screen.
 */
package com.quadero.subedigital.trippayment.qr

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.NavHostFragment
import com.quadero.subedigital.trippayment.data.service.TripPaymentService
import theme.SubeDigitalTheme
import app.sube.ui.TripPaymentQrFragmentBase

/**
 * Fragment hosting the QR trip payment screen.
 */
class TripPaymentQrFragment : TripPaymentQrFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when it is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SubeDigitalTheme(false) {
                ComposeBackButtonContent(this@TripPaymentQrFragment)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The service is turned back on before the pop, so leaving the screen by any route
        // restores it.
        TripPaymentService.ServiceToggle.setServiceEnabled(requireContext(), true)
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onResume() {
        super.onResume()
        Bundle().apply {
            putString("screen_name", "TripPaymentQrFragment")
            putString("screen_class", "TripPaymentQrFragment")
            AnalyticsLogger.logEvent(this, "screen_view")
        }
        // This runs after the analytics event, so the service stays off only while this screen is
        // in the foreground.
        TripPaymentService.ServiceToggle.setServiceEnabled(requireContext(), false)
    }
}
