/*
 * Supplies WebBrowserFragment with its page address from a string resource, resolved on every
 * access of webUrl.
 */
package com.quadero.subecheckandapplycharges.commands.last_use.ui.success

import com.telvania.nssacommons.view.WebBrowserFragment
import com.quadero.subecheckandapplycharges.R

class RedSubeWebBrowserFragment : WebBrowserFragment() {

    override val webUrl: String get() = getString(R.string.red_connect_web_url)
}
