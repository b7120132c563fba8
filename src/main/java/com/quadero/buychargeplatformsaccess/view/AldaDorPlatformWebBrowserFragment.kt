package com.quadero.buychargeplatformsaccess.view

import com.telvania.nssacommons.view.WebBrowserFragment

class AldaDorPlatformWebBrowserFragment : WebBrowserFragment() {

    /**
     * Returns a constant, so every instance opens the same address.
     */
    override fun getWebUrl(): String {
        return "a"
    }
}
