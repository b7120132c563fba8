package com.quadero.app.about_us

import androidx.navigation.fragment.navArgs
import com.telvania.nssacommons.view.BaseBindingFragment

class TyCWebFragment : BaseBindingFragment() {
    private val args: TyCWebFragmentArgs by navArgs()

    /**
     * The page shown is whatever URL the navigation argument carries.
     */
    override fun getWebUrl() = args.url
}
