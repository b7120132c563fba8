/*
 * Web browser fragment fixed to the customer support chatbot page, with a retry button that
 * reloads that page through WebBrowserReloadListener.
 */
package com.telvania.nssacommons.view

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View

class CustomerSupportWebBrowserFragment : WebBrowserFragment() {

    override val webUrl get() = "https://api.customer-support.example/chatbotweb/"

    override fun initGui() {
        super.initGui()
        binding.retryButton.setOnClickListener(WebBrowserReloadListener(this))
    }

    override fun onPageLoading(url: String?) {
        // The button hides only when the exact webUrl string is loading; any other URL, even a
        // sub-page, shows it.
        binding.retryButton.visibility = if (url == webUrl) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "CustomerSupportWebBrowserFragment")
        bundle.putString("screen_class", "CustomerSupportWebBrowserFragment")
        AnalyticsLogger.logEvent(bundle, "screen_view")
    }

}
