/*
 * Wraps the inflated fragment_alda_dor_platforms layout: inflate builds the view tree, and the
 * private constructor looks up the progress indicator and both wallet lists by id once, so callers
 * read the public fields instead of searching the tree again.
 */
package com.quadero.buychargeplatformsaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.buychargeplatformsaccess.R;
import com.quadero.buychargeplatformsaccess.view.wallets_listing.non_selected.NonSelectedWalletsRecyclerView;
import com.quadero.buychargeplatformsaccess.view.wallets_listing.selected.SelectedWalletsRecyclerView;

/**
 * Binding for fragment_alda_dor_platforms: the chosen platforms above, the others in a row below.
 */
public final class FragmentAldaDorPlatformsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final NonSelectedWalletsRecyclerView nonSelectedWallets;

  @NonNull
  public final SelectedWalletsRecyclerView selectedWallets;

  private FragmentAldaDorPlatformsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.linearProgressIndicator = rootView.findViewById(R.id.linearProgressIndicator);
    this.nonSelectedWallets = rootView.findViewById(R.id.nonSelectedWallets);
    this.selectedWallets = rootView.findViewById(R.id.selectedWallets);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAldaDorPlatformsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets it supply the root's layout parameters;
    // the view is added by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_alda_dor_platforms, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) parent.addView(root);
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentAldaDorPlatformsBinding((LinearLayout) root);
  }
}
