/*
 * The fragment hosts the about-us Compose screen inside a view-binding layout and turns the
 * screen's callbacks into navigation. Loaded terms text opens the terms-text screen with that text
 * as its argument. The privacy-policy click opens the web screen with the terms_and_conditions_url
 * string. The rate-me callback navigates back.
 */
package com.quadero.app.about_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.quadero.app.R
import com.quadero.app.databinding.FragmentAboutUsBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.navigateBack

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {

    /**
     * This field is set in onCreateView and replaced each time the view is recreated.
     */
    private lateinit var binding: FragmentAboutUsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutUsBinding.inflate(inflater)
        binding.composeView.setContent {
            // The terms callback gets a nullable text; `it!!` throws NullPointerException if the
            // screen passes null.
            AboutUsUiDisableableProcessingScreen(
                onTermsAndConditionsLoaded = {
                    findNavController().navigate(
                        AboutUsFragmentDirections.actionAboutUsFragmentToTermsAndConditionsTextFragment(
                            it!!
                        )
                    )
                },
                onPrivacyPolicyClick = {
                    findNavController().navigate(
                        AboutUsFragmentDirections.actionAboutUsFragmentToTyCWebFragment(
                            getString(R.string.terms_and_conditions_url)
                        )
                    )
                },
                onRateMeClick = {
                    navigateBack()
                }
            )
        }
        // The root of the inflated binding, with the ComposeView already given its content.
        return binding.root
    }
}
