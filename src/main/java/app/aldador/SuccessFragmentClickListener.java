/*
 * Click listener that navigates from the success fragment to the terms-and-conditions destination
 * through NavigationHelper.
 */
package app.aldador;

import android.view.View;

import accountvalidation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import com.quadero.subecharge.R;
import com.quadero.subecharge.buy_charge.AldaDorSuccessFragment;

public final class SuccessFragmentClickListener implements View.OnClickListener {
    public final AldaDorSuccessFragment fragment;

    public SuccessFragmentClickListener(AldaDorSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The controller is looked up at click time, so the fragment must then be inside a
        // NavHostFragment or findNavController throws IllegalStateException.
        NavigationHelper.navigate(
                R.id.aldaDorTermsAndConditionsFragment,
                NavHostFragment.findNavController(fragment)
        );
    }
}
