package com.quadero.buychargeplatformsaccess.view

import com.telvania.nssacommons.view.WebBrowserFragment

class AldaDorPlatformWebBrowserFragment : WebBrowserFragment() {

    /**
     * The platform's page, the navigation argument platformUrl.
     */
    override val webUrl: String get() = requireArguments().getString("platformUrl")!!
}
