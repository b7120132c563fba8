/*
 * Carries valTrxInitData and valTrxResultData as plain strings, both empty by default, and renders
 * them as one framed text block.
 */
package com.quadero.subedigital.trippayment.data.model

import androidx.annotation.Keep

@Keep
data class UDRegistryData(
    var valTrxInitData: String = "",
    var valTrxResultData: String = ""
) {

    /**
     * Builds the two labelled lines first, then wraps them in blank lines, a title banner and a
     * dashed footer; "(0x)" is label text only, since no hex conversion happens here.
     */
    override fun toString(): String =
        ("valTrxInitData   (0x) = $valTrxInitData" + "\n" +
                "valTrxResultData (0x) = $valTrxResultData").let {
            " \n" +
                    "  \n" +
                    "===============================\n" +
                    "       UDRegistryData          \n" +
                    "===============================\n" +
                    it +
                    "\n-------------------------------\n" +
                    "   \n  \n \n"
        }
}
