/*
 * Retry click handler that navigates from the success fragment to the terms-and-conditions
 * destination via NavigationHelper.
 */
package app.aldador;

import android.view.View;

import accountvalidation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import com.quadero.subecharge.R;
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment;

public final class SuccessFragmentRetryListener implements View.OnClickListener {
    public final AldaDorSuccessFragment fragment;

    public SuccessFragmentRetryListener(AldaDorSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Resolves the NavController from the fragment on each click; if the fragment is outside a
        // NavHostFragment, findNavController throws IllegalStateException.
        NavigationHelper.navigate(
                R.id.aldaDorTermsAndConditionsFragment,
                NavHostFragment.findNavController(fragment)
        );
    }
}
