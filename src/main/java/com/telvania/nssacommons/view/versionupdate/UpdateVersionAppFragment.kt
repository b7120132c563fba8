/*
 * Full-screen prompt asking the user to update the app. Title and subtitle are read from the
 * fragment arguments, falling back to string resources, and are set on the binding once the view
 * exists; the button is handed to UpdateClickListener. The action bar is hidden while the fragment
 * is resumed and shown again on stop. Back press finishes the host activity.
 */
package com.telvania.nssacommons.view.versionupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.ui.binding2.TwoTextButtonBinding
import com.telvania.nssacommons.R
import androidx.appcompat.app.AppCompatActivity
import com.telvania.nssacommons.view.BaseFragment
import versionupdate.UpdateClickListener

class UpdateVersionAppFragment : BaseFragment() {

    private lateinit var binding: TwoTextButtonBinding

    private lateinit var updateTitle: String
    private lateinit var updateSubtitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required: without a bundle the lateinit strings stay unset, and reading
        // them in onViewCreated throws.
        arguments?.let {
            updateTitle = it.getString("must_update_title", getString(R.string.update_title))
            updateSubtitle =
                it.getString("must_update_subtitle", getString(R.string.update_subtitle))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoTextButtonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)?.supportActionBar!!.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextTwo.text = updateTitle
        binding.subtitleTextTwo.text = updateSubtitle
        binding.actionButton2.setOnClickListener(UpdateClickListener(this))
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is enabled, it takes the back press, so the fragment is never popped.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }
}
