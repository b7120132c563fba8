/*
 * Click handler that navigates from the login form to password recovery, passing on whatever email
 * is currently typed in the form's email field.
 */
package login3;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import com.telvania.nssacommons.view.BaseBindingFragment;
import com.telvania.user.login.ui.LoginFormFragment;

import com.telvania.user.databinding.FragmentLoginFormBinding;

public final class LoginFormClickListener implements View.OnClickListener {
    public final LoginFormFragment fragment;

    public LoginFormClickListener(LoginFormFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        BaseBindingFragment f = fragment;
        NavController navController = NavHostFragment.findNavController(f);
        // The cast assumes the fragment's binding is a FragmentLoginFormBinding. The email value
        // is handed to the directions class, which does not check it.
        FragmentLoginFormBinding binding = (FragmentLoginFormBinding) f.getBinding();
        String email = binding.textInputLayoutEmail.getInput();
        navController.navigate(new LoginFormToPasswordRecoveryDirections(email));
    }
}
