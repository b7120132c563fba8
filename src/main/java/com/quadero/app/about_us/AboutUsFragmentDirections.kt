/*
 * Navigation directions for the two actions that leave the about-us screen. Each data class pairs
 * an R.id action id with a Bundle that holds its single String argument. The companion factories
 * return these as NavDirections for findNavController().navigate.
 */
package com.quadero.app.about_us

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quadero.app.R

class AboutUsFragmentDirections private constructor() {
  data class ActionAboutUsFragmentToTermsAndConditionsTextFragment(
    public val appTermsAndConditionsText: String
  ) : NavDirections {
    /**
     * The id of the action in the navigation graph that leads to the terms-text screen.
     */
    public override val actionId: Int = R.id.action_aboutUsFragment_to_termsAndConditionsTextFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read; the key must match the argument name the destination
        // reads.
        val result = Bundle()
        result.putString("appTermsAndConditionsText", this.appTermsAndConditionsText)
        return result
      }
  }

  data class ActionAboutUsFragmentToTyCWebFragment(
    public val url: String
  ) : NavDirections {
    /**
     * The id of the action that leads to the web screen.
     */
    public override val actionId: Int = R.id.action_aboutUsFragment_to_tyCWebFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is stored under the key "url", which the web destination reads.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    public fun actionAboutUsFragmentToTermsAndConditionsTextFragment(appTermsAndConditionsText:
        String): NavDirections =
        ActionAboutUsFragmentToTermsAndConditionsTextFragment(appTermsAndConditionsText)

    public fun actionAboutUsFragmentToTyCWebFragment(url: String): NavDirections =
        ActionAboutUsFragmentToTyCWebFragment(url)
  }
}
