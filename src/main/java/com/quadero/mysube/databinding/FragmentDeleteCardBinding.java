/*
 * Binds the eleven views of the delete-card layout to final fields in a single lookup pass; they
 * include three chips, a chip group and a Lottie animation. Either inflate overload creates the
 * tree from R.layout.fragment_delete_card and hands its root to bind. bind checks the ids in
 * declaration order and throws on the first one that is absent, so every field of a returned
 * binding is non-null. The fields are public and final, set once in the private constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.quadero.mysube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.mysube.R;

public final class FragmentDeleteCardBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the inflated tree; it is kept private and exposed through getRoot, as
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final LottieAnimationView bajaAnimation;

  @NonNull
  public final Chip breakMotiveChip;

  @NonNull
  public final MaterialCardView cardViewMessage;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Chip lostMotiveChip;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewBajaAlert;

  @NonNull
  public final Chip theftMotiveChip;

  /**
   * A separate ConstraintLayout found by id under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout tittleLayout;

  /**
   * Private, so a binding can only come from bind, which has already checked that each argument
   * exists.
   */
  private FragmentDeleteCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button accept,
      @NonNull LottieAnimationView bajaAnimation, @NonNull Chip breakMotiveChip,
      @NonNull MaterialCardView cardViewMessage, @NonNull ChipGroup chipGroup,
      @NonNull ImageView imageView3, @NonNull Chip lostMotiveChip,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView textViewBajaAlert,
      @NonNull Chip theftMotiveChip, @NonNull ConstraintLayout tittleLayout) {
    this.rootView = rootView;
    this.accept = accept;
    this.bajaAnimation = bajaAnimation;
    this.breakMotiveChip = breakMotiveChip;
    this.cardViewMessage = cardViewMessage;
    this.chipGroup = chipGroup;
    this.imageView3 = imageView3;
    this.lostMotiveChip = lostMotiveChip;
    this.progressBar = progressBar;
    this.textViewBajaAlert = textViewBajaAlert;
    this.theftMotiveChip = theftMotiveChip;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflate with attach set returns the parent, not
    // the new root that bind needs. Passing parent still lets the root get its LayoutParams from
    // it.
    View root = inflater.inflate(R.layout.fragment_delete_card, parent, false);
    // Calling with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup assigns id first and then breaks out of the block on null, so the code after the
    // block always knows which view was missing; reaching the return means all eleven were found.
    missingId: {
      id = R.id.accept;
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // The resource id is baja_animation while the field is bajaAnimation; the lookup goes by the
      // resource id, not the field name.
      id = R.id.baja_animation;
      LottieAnimationView bajaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bajaAnimation == null) {
        break missingId;
      }

      id = R.id.breakMotiveChip;
      Chip breakMotiveChip = ViewBindings.findChildViewById(rootView, id);
      if (breakMotiveChip == null) {
        break missingId;
      }

      id = R.id.cardViewMessage;
      MaterialCardView cardViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessage == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lostMotiveChip;
      Chip lostMotiveChip = ViewBindings.findChildViewById(rootView, id);
      if (lostMotiveChip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewBajaAlert;
      TextView textViewBajaAlert = ViewBindings.findChildViewById(rootView, id);
      if (textViewBajaAlert == null) {
        break missingId;
      }

      // If both theftMotiveChip and tittleLayout were missing, only theftMotiveChip would be
      // named, because the lookups stop at the first failure.
      id = R.id.theftMotiveChip;
      Chip theftMotiveChip = ViewBindings.findChildViewById(rootView, id);
      if (theftMotiveChip == null) {
        break missingId;
      }

      id = R.id.tittleLayout;
      ConstraintLayout tittleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tittleLayout == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentDeleteCardBinding((ConstraintLayout) rootView, accept, bajaAnimation,
          breakMotiveChip, cardViewMessage, chipGroup, imageView3, lostMotiveChip, progressBar,
          textViewBajaAlert, theftMotiveChip, tittleLayout);
    }
    // getResourceName returns "package:id/entry", for example "com.quadero.mysube:id/chipGroup".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup failed; the caller gets no binding at all, never one with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
