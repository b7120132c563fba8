/*
 * Binds fragment_alda_dor_paycard_manage, whose root is a CoordinatorLayout, to fields for the
 * warning card, the card list and the progress indicator. inflate builds the tree and optionally
 * attaches it, and the constructor then fills the fields from the root.
 */
package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.R;
import com.telvania.nssacommons.view.WarningCardLayout;

/** Binding for fragment_alda_dor_paycard_manage: the saved payment cards (at most two), under the limit.s warning. */
public final class FragmentAldaDorPaycardManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull public final CoordinatorLayout contentLayout;
  @NonNull public final WarningCardLayout warningCard;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearProgressIndicator progressBar;

  private FragmentAldaDorPaycardManageBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // contentLayout is the root itself rather than a child looked up by id, so it and getRoot
    // return the same object.
    this.contentLayout = rootView;
    this.warningCard = rootView.findViewById(R.id.warningCard);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAldaDorPaycardManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; the branch below attaches it when asked,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_alda_dor_paycard_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
    return new FragmentAldaDorPaycardManageBinding((CoordinatorLayout) root);
  }
}
