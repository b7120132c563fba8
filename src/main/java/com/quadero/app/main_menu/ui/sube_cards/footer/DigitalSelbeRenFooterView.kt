/*
 * A footer under a digital card that shows an NFC or card-state message in a status bar, a
 * progress bar with the remaining time, an optional detail line and a pay-with-QR button. init
 * must run first to set the pay mode and the QR click handler; after that, showNfcStatus and
 * showStatus push state in from outside. The last card state is kept, so when NFC comes back on
 * that state is drawn again. While NFC is marked unavailable, showStatus only records the state
 * and toggles the shimmer, leaving the NFC-disabled message on screen.
 */
package com.quadero.app.main_menu.ui.sube_cards.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadero.app.R
import com.quadero.app.databinding.DigitalSelbeRenFooterLayoutBinding
import com.quadero.app.main_menu.PayMode
import app.trip.state.DigitalCardState as DigitalSelbeRenState
import app.travel.TripNotifier

class DigitalSelbeRenFooterView (
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = DigitalSelbeRenFooterLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last state passed to showStatus; it is read only after an isInitialized check.
     */
    private lateinit var digitalSubeStatus: DigitalSelbeRenState
    /**
     * Defaults to NFC, which keeps the QR button hidden unless init sets another mode.
     */
    private var payMode = PayMode.NFC
    private var nfcAvailable = true

    fun init(payMode: PayMode, onPayWithQr: () -> Unit) {
        this.payMode = payMode
        binding.buttonPayWithQR.setOnClickListener {
            onPayWithQr()
        }
    }


    fun showNfcStatus(state: Int) {
        // Codes 1 and 4 switch to the off message and code 3 redraws the card state; any other
        // code changes nothing.
        if (state == 1 || state == 4) {
            setNfcOffStatus()
        } else if (state == 3) {
            setNfcOnStatus()
        }
    }

    private fun setNfcOffStatus() {
        nfcAvailable = false
        binding.statusBar.setBlueWarn(context.getString(R.string.digital_sube_status_nfc_disabled))
    }

    private fun setNfcOnStatus() {
        nfcAvailable = true
        // If no card state has arrived yet, nothing is redrawn, because reading an unset lateinit
        // property would throw.
        if (this::digitalSubeStatus.isInitialized)
            // Passes false, so a redraw after NFC returns always stops the shimmer.
            showStatus(false, digitalSubeStatus)
    }

    fun showStatus(updating: Boolean, digitalSubeStatus: DigitalSelbeRenState) {
        this.digitalSubeStatus = digitalSubeStatus

        // The shimmer follows the updating flag even while NFC is off.
        if (updating) binding.shimmerFrameLayout.showShimmer(true) else binding.shimmerFrameLayout.hideShimmer()

        if (nfcAvailable) {
            // These three states hide the whole footer; only a later MessageState outside this set
            // makes it visible again.
            if (digitalSubeStatus is DigitalSelbeRenState.UnknownState ||
                    digitalSubeStatus is DigitalSelbeRenState.MessageState.BlockedState.WithoutCardState ||
                    digitalSubeStatus is DigitalSelbeRenState.MessageState.BlockedState.RegistrationPendingState) {

                binding.root.visibility = View.GONE
            } else {
                // A state outside MessageState that is not listed above leaves visibility and
                // content as they were.
                if (digitalSubeStatus is DigitalSelbeRenState.MessageState) {
                    binding.root.visibility = View.VISIBLE

                    when (digitalSubeStatus) {
                        is DigitalSelbeRenState.MessageState.BlockedState -> {
                            // A blocked state shows only the blue message and hides the progress
                            // bar, the detail line and the QR button.
                            setNoInternalStatusUi(digitalSubeStatus.statusMessage)
                        }
                        is DigitalSelbeRenState.MessageState.ActiveState -> {
                            setWithInternalStatusUi(digitalSubeStatus)
                        }
                    }
                }
            }
        }
    }

    private fun setNoInternalStatusUi(statusMessage: String) {
        binding.statusBar.setBlueWarn(statusMessage)
        binding.statusProgressBar.setVisibility(View.GONE)
        binding.textViewBalanceMessage.setVisibility(View.GONE)
        binding.buttonPayWithQR.setVisibility(View.GONE)
    }

    private fun setWithInternalStatusUi(statusData: DigitalSelbeRenState.MessageState.ActiveState) {

        // Sets the badge and progress first; the detail line below applies the same way to every
        // active branch.
        when (statusData) {
            is DigitalSelbeRenState.MessageState.ActiveState.UsableState.EnabledState -> {
                setNoThresholdReachedUi(statusData)
            }
            is DigitalSelbeRenState.MessageState.ActiveState.UsableState.ThresholdReachedState -> {
                setThresholdReachedUi(statusData)
            }
            is DigitalSelbeRenState.MessageState.ActiveState.ExpiredState -> {
                setExpiredUi(statusData.statusMessage)
            }
        }

        val messageView = binding.textViewBalanceMessage

        // A blank detail collapses the line, so no empty gap stays under the progress bar.
        if (statusData.detail == "") {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(statusData.detail);
        }
    }

    private fun setExpiredUi(statusMessage: String) {
        binding.statusBar.setRedWarn(statusMessage)
        // An expired card shows the zero-progress drawable with 0, empty time text and no colour.
        binding.statusProgressBar.setStatus(
            R.drawable.status_zero_linear_vector,
            0,
            "",
            null)
        binding.buttonPayWithQR.setVisibility(View.GONE)
    }

    private fun setNoThresholdReachedUi(usableState: DigitalSelbeRenState.MessageState.ActiveState.UsableState) {
        binding.statusBar.setGreenCheck(usableState.statusMessage)
        // Example: an enabled card with percentStatus 40 gets a green check, the normal bar at 40
        // and white passed as the colour; the threshold case below differs only in the yellow
        // badge, its own drawable and black.
        binding.statusProgressBar.setStatus(
            R.drawable.status_linear_vector,
            usableState.percentStatus,
            TripNotifier.formatRemainingTime(usableState.remainingSeconds),
            android.R.color.white)
        showPayWithQrButtonIfNoHce()
    }

    private fun setThresholdReachedUi(usableState: DigitalSelbeRenState.MessageState.ActiveState.UsableState) {
        binding.statusBar.setYellowWarn(usableState.statusMessage)
        binding.statusProgressBar.setStatus(
            R.drawable.status_threshold_reached_linear_vector,
            usableState.percentStatus,
            TripNotifier.formatRemainingTime(usableState.remainingSeconds),
            android.R.color.black)
        showPayWithQrButtonIfNoHce()
    }


    private fun showPayWithQrButtonIfNoHce() {
        // The button appears for any pay mode other than NFC.
        binding.buttonPayWithQR.visibility = if (payMode == PayMode.NFC) View.GONE else View.VISIBLE
    }
}
