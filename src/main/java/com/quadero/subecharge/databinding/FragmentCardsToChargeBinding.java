/*
 * Binds fragment_cards_to_charge, whose root is a LinearLayout, to fields for two lists, the inner
 * content layout and the progress indicator. inflate builds the tree and optionally attaches it to
 * the parent, and the private constructor then looks up each child once by id.
 */
package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.R;
import com.quadero.subecharge.sube_cards.sube_cards_listing.SubeCardsRecyclerView;

/**
 * Binding for fragment_cards_to_charge: the user's own cards in a row, the others' cards to charge below.
 */
public final class FragmentCardsToChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubeCardsRecyclerView cardsRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCardsToChargeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.cardsRecyclerView = rootView.findViewById(R.id.cardsRecyclerView);
    // findViewById also matches rootView itself, so if the root carried this id, contentLayout
    // would be the same view as getRoot; otherwise it is a child container.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.progressIndicator = rootView.findViewById(R.id.progressIndicator);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsToChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout parameters; attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_cards_to_charge, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentCardsToChargeBinding((LinearLayout) root);
  }
}
