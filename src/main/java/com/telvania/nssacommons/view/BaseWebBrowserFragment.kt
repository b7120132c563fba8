package com.telvania.nssacommons.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * A screen that shows one web page, webUrl, full size. Links open in the same view.
 */
abstract class BaseWebBrowserFragment : Fragment() {

    abstract val webUrl: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        webViewClient = WebViewClient()
        loadUrl(webUrl)
    }
}
