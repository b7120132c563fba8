/*
 * Fills the profile screen once from the user loaded out of EncryptedUserPrefs, then sends edits
 * through UserProfileViewModel. handleClick shows the progress bar and disables Send before
 * calling userUpdate, and the observer of userUpdateLivedata undoes both when any result arrives,
 * so the two steps stay paired.
 */
package com.quadero.app.settings.userprofile

import android.view.View
import androidx.fragment.app.viewModels
import app.user3.EncryptedUserPrefs
import com.google.android.material.snackbar.Snackbar
import com.quadero.app.R
import com.quadero.app.databinding.FragmentUserProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The user's profile: name, e-mail and registration date as stored at sign-in, and the alias and
 * phone number, which the user edits and sends to the server.
 */
@AndroidEntryPoint
class UserProfileFragment :
    Hilt_UserProfileFragment<FragmentUserProfileBinding>(FragmentUserProfileBinding::inflate) {

    @Inject
    lateinit var userInfo: EncryptedUserPrefs

    private val viewModel: UserProfileViewModel by viewModels()

    override fun generalErrorViewModel() = viewModel

    override fun initGui() {
        val user = userInfo.loadUser()
        with(binding) {
            // trim removes the space left by a blank part: first name "Ana" with an empty last
            // name gives "Ana", not "Ana ".
            val fullName = "${user.firstName} ${user.lastName}".trim()
            userFullName.text = fullName
            userRegisterDate.text = getString(R.string.user_profile_register_date, user.signupDate)
            fullNameEditText.setText(fullName)
            emailEditText.setText(user.email)
            aliasEditText.setText(user.alias)
            // Read straight from the encrypted preferences; with no stored number the field starts
            // empty.
            phoneNumberEditText.setText(userInfo.encryptedPrefs.getString("PREMAIN_USER_PHONENUMBER_KEY", ""))
            // Inside with(binding) the bare this is the binding, so the listener gets the binding
            // and the labelled fragment.
            buttonSend.setOnClickListener(UserProfileClickListener(0, this, this@UserProfileFragment))
        }
    }

    override fun observeViewModel() {
        viewModel.userUpdateLivedata.observe(viewLifecycleOwner) { updated ->
            binding.progressBar.visibility = View.GONE
            binding.buttonSend.isEnabled = true
            if (updated) Snackbar.make(binding.root, R.string.user_profile_updated, Snackbar.LENGTH_LONG).show()
        }
    }

    companion object {
        /**
         * Sends the alias and phone number as typed; the server checks them.
         */
        @JvmStatic
        fun handleClick(binding: FragmentUserProfileBinding, fragment: UserProfileFragment, view: View) {
            binding.progressBar.visibility = View.VISIBLE
            // Send stays disabled until the observer re-enables it, so another tap cannot start a
            // second update meanwhile.
            binding.buttonSend.isEnabled = false
            fragment.viewModel.userUpdate(
                binding.aliasEditText.text.toString().trim(),
                binding.phoneNumberEditText.text.toString().trim()
            )
        }
    }
}
