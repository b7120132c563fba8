/*
 * Mutable record of one payment method's display and launch data, where linkType tells how link
 * should be read.
 */
package com.quadero.buychargeplatformsaccess.model

import android.graphics.Bitmap

data class PaymentMethod(
    var name: String = "",
    var handle: String = "",
    var link: String = "",
    var linkType: LinkType = LinkType.DEEPLINK,
    var brandColor: String = "",
    var logoBitmap: Bitmap? = null,
    var transparentLogoBitmap: Bitmap? = null,
    var logoVersion: Int = 0,
    var textColor: String = "#ffffff"
) {
    /**
     * Tells whether link holds a deep link, a package name or a web URL.
     */
    enum class LinkType {
        DEEPLINK,
        PACKAGE_NAME,
        WEB_LINK
    }

    companion object {
        const val PLACEHOLDER_TEXT = "placeholder"
    }

}
