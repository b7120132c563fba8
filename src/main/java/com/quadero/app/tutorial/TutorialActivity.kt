/*
 * Hilt activity that hosts the tutorial: on creation it inflates its view binding and sets the
 * binding root as the content view.
 */
package com.quadero.app.tutorial

import android.os.Bundle
import com.quadero.app.databinding.ActivityTutorialBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {

    private lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lateinit binding must be assigned here, before anything reads it, or that access
        // throws.
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
