/*
 * Gives the base web browser fragment its page address, read from the web_url_red_sube string
 * resource.
 */
package com.quadero.subecardinteraction.commands.last_use.success.ui

import com.telvania.nssacommons.view.BaseWebBrowserFragment
import com.quadero.app.R

class RedSubeWebBrowserFragment: BaseWebBrowserFragment() {

        override val webUrl: String
            get() = getString(R.string.web_url_red_sube)


}
