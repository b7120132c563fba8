/*
 * Click listener that reloads the fragment's webUrl in its web view, so the fragment's binding
 * must exist when the click arrives.
 */
package com.telvania.nssacommons.view

import android.view.View

class WebBrowserReloadListener(private val fragment: CustomerSupportWebBrowserFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding.webView.loadUrl(fragment.webUrl)
    }

}
