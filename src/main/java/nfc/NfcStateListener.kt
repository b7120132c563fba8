/*
 * Callback receiving an integer NFC adapter state each time one is reported.
 */
package nfc

interface NfcStateListener {
    fun onNfcStateChange(state: Int)
}
