/*
 * Points the shared web browser fragment at a fixed account-deletion form page.
 */
package com.quadero.app.settings.account_deletion

import com.telvania.nssacommons.view.BaseWebBrowserFragment

class AccountDeletionWebBrowserFragment : BaseWebBrowserFragment() {

    override val webUrl: String get() {
        return "https://forms.example/pe/account-deletion"
    }
}
