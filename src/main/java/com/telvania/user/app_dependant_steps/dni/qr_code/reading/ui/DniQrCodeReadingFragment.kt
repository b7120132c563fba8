/*
 * Runs a camera QR scan. When the base class reports that camera permission was granted, it
 * creates a QrScanner that draws into the preview view and passes results to ScanResultHandler.
 * View-model events go to UiStateHandler. Both the permission rationale and a denial navigate to
 * the same destination. The binding is only assigned in createView, so createView must run before
 * every other method here that reads it.
 */
package com.telvania.user.app_dependant_steps.dni.qr_code.reading.ui

import app.report.QrScanner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.version.SystemUtils as Dependencies
import navigation.dni.DniQrCodeReadingFragmentBase
import navigation.dni.DniQrCodeReadingViewModel
import navigation.dni.ScanResultHandler
import navigation.dni.UiStateHandler
import androidx.navigation.fragment.NavHostFragment
import accountvalidation.NavigationHelper as NavigationUtils
import databinding.DniQrCodeReadingBinding

class DniQrCodeReadingFragment : DniQrCodeReadingFragmentBase() {

    private lateinit var binding: DniQrCodeReadingBinding
    /**
     * Stays null until permission is granted, so the flash button has no effect before the first
     * scan starts.
     */
    private var scanner: QrScanner? = null

    private val viewModel: DniQrCodeReadingViewModel by viewModels()
    lateinit var dependencies: Dependencies

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { back() }
        // Retry runs the permission-granted path again, which builds a new scanner and replaces
        // the previous reference.
        binding.retryButton.setOnClickListener { onCameraPermissionGranted() }
        binding.toggleFlashButton.setOnClickListener { scanner?.toggleFlash() }
        // Tied to the view lifecycle, so events stop reaching the handler once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, Observer(UiStateHandler(this)))
    }

    override fun onCameraPermissionRationale() {
        NavigationUtils.navigate(2131296372, NavHostFragment.findNavController(this))
    }

    override fun onCameraPermissionDenied() {
        NavigationUtils.navigate(2131296372, NavHostFragment.findNavController(this))
    }

    override fun onCameraPermissionGranted() {
        scanner = QrScanner(requireContext())
        // The non-null assertion holds because the scanner was assigned on the line above.
        scanner!!.scan(owner = this, previewView = binding.previewView, resultHandler = ScanResultHandler(this))
        binding.retryButton.isVisible = true
    }

    override fun createView(inflater: LayoutInflater): ConstraintLayout {
        return DniQrCodeReadingBinding.inflate(inflater).also { binding = it }.root
    }
}
