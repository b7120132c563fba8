package com.ixleria.sdk.manager.nfc

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.parser.IProvider
import java.io.IOException

/** Carries the EMV reader's commands to the tapped card over its IsoDep connection. */
class NfcProvider : IProvider {

    private var mTagCom: IsoDep? = null

    fun setmTagCom(tagCom: IsoDep) {
        mTagCom = tagCom
    }

    override fun transceive(command: ByteArray): ByteArray = try {
        mTagCom!!.transceive(command)
    } catch (e: IOException) {
        throw CommunicationException(e.message)
    }

    /** The card's answer to reset: its historical bytes (NFC-A) or its higher-layer response (NFC-B). */
    override fun getAt(): ByteArray? = mTagCom?.let { it.historicalBytes ?: it.hiLayerResponse }
}
