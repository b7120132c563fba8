package com.telvania.nssacommons.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import databinding.FragmentWebBrowserBinding

/**
 * A screen that shows one web page, webUrl, full size. Links open in the same view; when the page
 * fails to load, a retry button loads it again.
 */
abstract class BaseWebBrowserFragment :
    BaseBindingFragment<FragmentWebBrowserBinding>(FragmentWebBrowserBinding::inflate) {

    abstract val webUrl: String

    /**
     * Called as each page starts loading; the retry button hides until an error shows it again.
     */
    open fun onPageLoading(url: String?) {
        binding.retryButton.visibility = View.GONE
    }

    override fun initGui() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = onPageLoading(url)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) binding.retryButton.visibility = View.VISIBLE
            }
        }
        binding.retryButton.setOnClickListener { binding.webView.reload() }
        binding.webView.loadUrl(webUrl)
    }

    override fun observeViewModel() {}
}

/**
 * The same base under the name that the other web screens extend.
 */
typealias WebBrowserFragment = BaseWebBrowserFragment
