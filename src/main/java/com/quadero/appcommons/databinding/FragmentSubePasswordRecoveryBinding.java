/*
 * View binding for the fragment_sube_password_recovery layout: it inflates the layout, finds seven
 * required child views by id and holds them in final fields beside the ConstraintLayout root. Both
 * inflate overloads end in bind(), which also works on an already inflated view. If any required
 * child is missing, bind() throws a NullPointerException naming the first missing id, so a layout
 * change that drops or renames one of these ids fails here rather than later.
 */
package com.quadero.appcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.appcommons.R;
import com.quadero.subecommons.ui.SubeTextInputLayoutTextClaveSube;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class FragmentSubePasswordRecoveryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); the layout root must be a ConstraintLayout, since
   * bind() casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView cardViewInstructions;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextNewSubePassword;

  @NonNull
  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextReNewSubePassword;

  @NonNull
  public final TextView textView3;

  /**
   * Private so instances come only from bind(), after every view has been found non-null.
   */
  private FragmentSubePasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull MaterialCardView cardViewInstructions,
      @NonNull ImageView imageView2, @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextNewSubePassword,
      @NonNull SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextReNewSubePassword,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.button = button;
    this.cardViewInstructions = cardViewInstructions;
    this.imageView2 = imageView2;
    this.linearProgressIndicator = linearProgressIndicator;
    this.subeTextInputLayoutTextNewSubePassword = subeTextInputLayoutTextNewSubePassword;
    this.subeTextInputLayoutTextReNewSubePassword = subeTextInputLayoutTextReNewSubePassword;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubePasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent to resolve against
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubePasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added below instead, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sube_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubePasswordRecoveryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Each id is stored before its lookup, so on a break id still holds the view not found; with
    // button present but cardViewInstructions absent, id is R.id.cardViewInstructions when the
    // block is left.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the children of rootView, not rootView itself, and the cast
      // throws ClassCastException if a view with this id has another type.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardViewInstructions;
      MaterialCardView cardViewInstructions = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewInstructions == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.subeTextInputLayoutTextNewSubePassword;
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextNewSubePassword = (SubeTextInputLayoutTextClaveSube) ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextNewSubePassword == null) {
        break missingId;
      }

      id = R.id.subeTextInputLayoutTextReNewSubePassword;
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextReNewSubePassword = (SubeTextInputLayoutTextClaveSube) ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextReNewSubePassword == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails if rootView is not a
      // ConstraintLayout.
      return new FragmentSubePasswordRecoveryBinding((ConstraintLayout) rootView, button,
          cardViewInstructions, imageView2, linearProgressIndicator,
          subeTextInputLayoutTextNewSubePassword, subeTextInputLayoutTextReNewSubePassword,
          textView3);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
