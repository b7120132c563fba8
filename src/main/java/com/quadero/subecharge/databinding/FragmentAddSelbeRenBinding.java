/*
 * Holds direct references to the views of an inflated fragment_add_selbe_ren layout whose root is
 * a LinearLayout. inflate builds the view tree, adds it to the parent only when asked, and then
 * the private constructor looks up each child once by id. Callers then read the public fields
 * instead of searching the tree again.
 */
package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.R;
import com.quadero.subecharge.view.background_selection.backgrounds_listing.SubeBackgroundRecyclerView;
import com.quadero.subecommons.ui.card.input.SelbeRenNumberAndNameInputView;

/**
 * Binding for fragment_add_selbe_ren: a SUBE card's number, alias and background, and the send button.
 */
public final class FragmentAddSelbeRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SelbeRenNumberAndNameInputView selbeRenNameView;

  @NonNull
  public final SubeBackgroundRecyclerView subeBackgroundRecyclerView;

  /**
   * The generic findViewById takes its return type from the field it is assigned to, so a view of
   * another class under that id fails here with a ClassCastException.
   */
  private FragmentAddSelbeRenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.buttonSend = rootView.findViewById(R.id.buttonSend);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.selbeRenNameView = rootView.findViewById(R.id.selbeRenNameView);
    this.subeBackgroundRecyclerView = rootView.findViewById(R.id.subeBackgroundRecyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSelbeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters, so the root is
    // added at most once, by the addView below; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_add_selbe_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAddSelbeRenBinding((LinearLayout) root);
  }
}
