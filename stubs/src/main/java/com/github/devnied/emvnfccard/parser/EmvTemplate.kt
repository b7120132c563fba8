// Stand-in for the EMV card reader (com.github.devnied.emvnfccard:library): the registry serves its jar but not
// the parent POM that its descriptor names, so Maven cannot take it. Only the members the payment SDK's NFC
// reader calls. It reads a contactless bank card for real, over the provider: it selects the payment
// application (PPSE, then the first AID), asks for its processing options and reads the records that these name,
// and takes the card number and expiry date from the track 2 data (tag 57) or from the PAN and expiry tags
// (5A, 5F24).
package com.github.devnied.emvnfccard.parser

import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.model.EmvTrack2
import java.util.Calendar
import java.util.Date

/** Carries the reader's commands (APDUs) to the card and brings back its answers. */
interface IProvider {
    @Throws(CommunicationException::class)
    fun transceive(command: ByteArray): ByteArray

    fun getAt(): ByteArray?
}

class EmvTemplate private constructor(private val provider: IProvider) {

    class Builder {
        private var provider: IProvider? = null

        fun setProvider(provider: IProvider) = apply { this.provider = provider }

        fun build() = EmvTemplate(provider!!)
    }

    /** The card's number and expiry date, or null when the card answers no payment application. */
    @Throws(CommunicationException::class)
    fun readEmvCard(): EmvCard? {
        val ppse = send(select("2PAY.SYS.DDF01".toByteArray())) ?: return null
        val aid = Tlv.find(ppse, 0x4F) ?: return null
        val fci = send(select(aid)) ?: return null
        // The processing options' data: as many zero bytes as the PDOL asks for in all
        val pdolLength = Tlv.find(fci, 0x9F38)?.let { Tlv.dolLength(it) } ?: 0
        val gpo = send(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0, (pdolLength + 2).toByte(), 0x83.toByte(), pdolLength.toByte())
                + ByteArray(pdolLength) + byte(0)) ?: return null
        val records = mutableListOf(gpo)
        val afl = Tlv.find(gpo, 0x94) ?: if (gpo[0] == 0x80.toByte()) gpo.copyOfRange(4, gpo.size) else ByteArray(0)
        for (entry in afl.toList().chunked(4)) {
            if (entry.size < 4) break
            val sfi = (entry[0].toInt() and 0xF8) or 0x04
            for (record in (entry[1].toInt() and 0xFF)..(entry[2].toInt() and 0xFF)) {
                send(byteArrayOf(0, 0xB2.toByte(), record.toByte(), sfi.toByte(), 0))?.let { records += it }
            }
        }
        for (data in records) {
            Tlv.find(data, 0x57)?.let { return card(Tlv.hex(it).substringBefore('D'), Tlv.hex(it).substringAfter('D').take(4)) }
        }
        val pan = records.firstNotNullOfOrNull { Tlv.find(it, 0x5A) } ?: return null
        val expiry = records.firstNotNullOfOrNull { Tlv.find(it, 0x5F24) }
        return card(Tlv.hex(pan).trimEnd('F'), expiry?.let { Tlv.hex(it).take(4) })
    }

    /** yymm: the expiry's year and month, as the card writes them. */
    private fun card(number: String, yymm: String?): EmvCard {
        val expiry: Date? = yymm?.takeIf { it.length == 4 }?.let {
            Calendar.getInstance().apply {
                clear()
                set(2000 + it.take(2).toInt(), it.drop(2).toInt() - 1, 1)
            }.time
        }
        return EmvCard(number, null, EmvTrack2(number, expiry))
    }

    private fun select(name: ByteArray) = byteArrayOf(0, 0xA4.toByte(), 4, 0, name.size.toByte()) + name + byte(0)

    private fun byte(value: Int) = byteArrayOf(value.toByte())

    /** The answer's data when the card reports success (90 00), else null. */
    private fun send(command: ByteArray): ByteArray? {
        val answer = provider.transceive(command)
        if (answer.size < 2 || answer[answer.size - 2] != 0x90.toByte() || answer[answer.size - 1] != 0.toByte()) return null
        return answer.copyOfRange(0, answer.size - 2)
    }

    /** BER-TLV, as EMV cards write their data. */
    private object Tlv {
        fun find(data: ByteArray, tag: Int): ByteArray? {
            var i = 0
            while (i < data.size) {
                var t = data[i].toInt() and 0xFF
                val constructed = t and 0x20 != 0
                if (t and 0x1F == 0x1F) t = (t shl 8) or (data[++i].toInt() and 0xFF)
                i++
                if (i >= data.size) return null
                var length = data[i++].toInt() and 0xFF
                if (length == 0x81) length = data[i++].toInt() and 0xFF
                else if (length == 0x82) length = ((data[i++].toInt() and 0xFF) shl 8) or (data[i++].toInt() and 0xFF)
                val value = data.copyOfRange(i, minOf(i + length, data.size))
                if (t == tag) return value
                if (constructed) find(value, tag)?.let { return it }
                i += length
            }
            return null
        }

        /** A data object list (tag and length pairs): the length of the data that it asks for. */
        fun dolLength(dol: ByteArray): Int {
            var i = 0
            var total = 0
            while (i < dol.size) {
                if (dol[i].toInt() and 0x1F == 0x1F) i++
                i++
                if (i < dol.size) total += dol[i++].toInt() and 0xFF
            }
            return total
        }

        fun hex(data: ByteArray) = data.joinToString("") { "%02X".format(it) }
    }
}
