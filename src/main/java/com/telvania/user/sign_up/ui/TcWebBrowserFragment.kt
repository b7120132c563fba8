/*
 * Shows the terms and conditions page in the base web browser fragment, with its address taken
 * from a string resource.
 */
package com.telvania.user.sign_up.ui

import com.telvania.nssacommons.view.BaseWebBrowserFragment
import com.telvania.user.R

class TcWebBrowserFragment : BaseWebBrowserFragment()
{
    override val webUrl: String
        get()
        {
            return getString(R.string.full_window_t_and_c_url)
        }
}
