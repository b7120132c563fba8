package com.quadero.subedigital.status.ui

import androidx.fragment.app.Fragment

/**
 * The trip-token (DraviTra) status tab of the digital card.
 */
class DraviTraStatusFragment : Fragment() {

    /**
     * Told whether the network is available: once on each resume by ConnectivityObserver, then on
     * each connectivity broadcast by ConnectivityReceiver.
     */
    interface ConnectivityCallback {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
