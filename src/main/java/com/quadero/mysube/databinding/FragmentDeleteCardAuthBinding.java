/*
 * Holds typed references to the seven views of the delete-card authorization layout, under a
 * ConstraintLayout root. inflate builds the view tree from R.layout.fragment_delete_card_auth and
 * passes its root to bind. bind looks up each required id in turn and throws, naming the id, as
 * soon as one is missing, so a returned binding always has every field set.
 */
package com.quadero.mysube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvania.nssacommons.view.WarningCardLayout;
import com.quadero.mysube.R;
import com.quadero.subecommons.ui.SubeTextInputLayoutTextClaveSube;
import com.quadero.subecommons.ui.card.status.PhysicalStaticSelbeRenView;

public final class FragmentDeleteCardAuthBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, which is the top of the inflated tree,
   * not any parent it may be attached to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final WarningCardLayout nssaWarning;

  @NonNull
  public final PhysicalStaticSelbeRenView physicalStaticSelbeRenView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube;

  @NonNull
  public final Button textButtonPassword;

  private FragmentDeleteCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accept, @NonNull WarningCardLayout nssaWarning,
      @NonNull PhysicalStaticSelbeRenView physicalStaticSelbeRenView,
      @NonNull LinearProgressIndicator progressBar, @NonNull ScrollView scrollView,
      @NonNull SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube,
      @NonNull Button textButtonPassword) {
    this.rootView = rootView;
    this.accept = accept;
    this.nssaWarning = nssaWarning;
    this.physicalStaticSelbeRenView = physicalStaticSelbeRenView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subeTextInputLayoutTextClaveSube = subeTextInputLayoutTextClaveSube;
    this.textButtonPassword = textButtonPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes that need a parent ViewGroup to build
   * LayoutParams are dropped, and the view is left unattached.
   */
  @NonNull
  public static FragmentDeleteCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are built for the root, while attaching is
    // done as a separate step. Inflating with attach set would return the parent, and bind would
    // then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_delete_card_auth, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still naming that view, and the
    // remaining lookups are skipped; the return inside the block is reached only when all seven
    // views are found.
    missingId: {
      id = R.id.accept;
      // findChildViewById searches the views under the root, not the root itself.
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.nssaWarning;
      WarningCardLayout nssaWarning = ViewBindings.findChildViewById(rootView, id);
      if (nssaWarning == null) {
        break missingId;
      }

      id = R.id.physicalStaticSelbeRenView;
      PhysicalStaticSelbeRenView physicalStaticSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (physicalStaticSelbeRenView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subeTextInputLayoutTextClaveSube;
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube = ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextClaveSube == null) {
        break missingId;
      }

      id = R.id.textButtonPassword;
      Button textButtonPassword = ViewBindings.findChildViewById(rootView, id);
      if (textButtonPassword == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new FragmentDeleteCardAuthBinding((ConstraintLayout) rootView, accept, nssaWarning,
          physicalStaticSelbeRenView, progressBar, scrollView, subeTextInputLayoutTextClaveSube,
          textButtonPassword);
    }
    // The name has the form "package:id/entry", for example "com.quadero.mysube:id/accept".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later missing ids surface one at a time as each
    // earlier one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
