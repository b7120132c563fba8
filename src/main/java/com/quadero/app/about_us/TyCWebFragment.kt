/*
 * Supplies WebBrowserFragment with its webUrl, taken from the url navigation argument each time
 * the property is read.
 */
package com.quadero.app.about_us

import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.WebBrowserFragment

class TyCWebFragment : WebBrowserFragment() {
    private val args: TyCWebFragmentArgs by navArgs()

    override val webUrl get() = args.url
}
