package com.quadero.app.settings.maincardselection.ui;

import androidx.navigation.fragment.NavHostFragment;

import accountvalidation.NavigationHelper;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quadero.app.R;
import com.quadero.subecharge.buy_charge.AldaDorErrorFragment;

/**
 * Type 0 needs a MainCardSelectionErrorFragment. Any other value needs a AldaDorErrorFragment. A
 * mismatched pair fails with ClassCastException only when clicked.
 */
public final class ErrorFragmentClickListener implements View.OnClickListener {
    // Selects which fragment's click action this listener runs.
    public final int type;
    public final Fragment fragment;

    public ErrorFragmentClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainCardSelectionErrorFragment.handleClick((MainCardSelectionErrorFragment) this.fragment, view);
                return;
            default:
                // Navigates with the fragment's NavController, so the fragment must be in a
                // navigation graph.
                NavigationHelper.navigate(R.id.goToBalance, NavHostFragment.findNavController((AldaDorErrorFragment) this.fragment));
                return;
        }
    }
}
