/*
 * Shows the SUBE mobile registration page by supplying its address, read from a string resource,
 * to the base web browser fragment.
 */
package com.quadero.app.main_menu.ui

import com.telvania.nssacommons.view.WebBrowserFragment
import com.quadero.app.R

class SubeLoginWebBrowserFragment : WebBrowserFragment() {
    override val webUrl: String
        get() = getString(R.string.sube_movil_registration_url)
}
