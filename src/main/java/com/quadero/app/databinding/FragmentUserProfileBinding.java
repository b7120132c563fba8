/*
 * Binds the fragment_user_profile layout to typed fields for a profile form: four text inputs,
 * each with its own surrounding layout, a send button, an image, a progress bar, a scroll view, a
 * card and four text views. inflate builds the view tree and hands the root to bind. bind resolves
 * all seventeen children in a fixed order and builds the binding only when each is present. On the
 * first missing one it stops and throws a NullPointerException naming that id. The binding holds
 * final references only, so callers read and write the views through these fields and keep no
 * other state here.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; the scroll view and all other children are
   * found beneath it, not as the root itself.
   */
  private final ConstraintLayout rootView;

  /**
   * Each edit text and its text-input layout are separate fields found by separate ids; bind
   * requires both of every such pair.
   */
  public final TextInputEditText aliasEditText;

  public final TextInputLayout aliasTextInputLayout;

  public final Button buttonSend;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailTextInputLayout;

  public final TextInputEditText fullNameEditText;

  public final TextInputLayout fullNameTextInputLayout;

  public final ImageView icUserProfile;

  public final TextInputEditText phoneNumberEditText;

  public final TextInputLayout phoneNumberTextInputLayout;

  public final LinearProgressIndicator progressBar;

  /**
   * Found by id under the root like the others, so it must be a descendant of the root, not the
   * root itself.
   */
  public final NestedScrollView scrollView;

  public final MaterialCardView tabLayoutChargeMethodsContainer;

  public final TextView userFullName;

  public final TextView userProfileTitle;

  public final TextView userRegisterDate;

  public final TextView userUseStatus;

  /**
   * Private; only bind calls it, after all seventeen lookups have succeeded, so no field of a
   * returned binding is null.
   */
  private FragmentUserProfileBinding(ConstraintLayout rootView,
      TextInputEditText aliasEditText, TextInputLayout aliasTextInputLayout,
      Button buttonSend, TextInputEditText emailEditText,
      TextInputLayout emailTextInputLayout, TextInputEditText fullNameEditText,
      TextInputLayout fullNameTextInputLayout, ImageView icUserProfile,
      TextInputEditText phoneNumberEditText,
      TextInputLayout phoneNumberTextInputLayout,
      LinearProgressIndicator progressBar, NestedScrollView scrollView,
      MaterialCardView tabLayoutChargeMethodsContainer, TextView userFullName,
      TextView userProfileTitle, TextView userRegisterDate,
      TextView userUseStatus) {
    this.rootView = rootView;
    this.aliasEditText = aliasEditText;
    this.aliasTextInputLayout = aliasTextInputLayout;
    this.buttonSend = buttonSend;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.icUserProfile = icUserProfile;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tabLayoutChargeMethodsContainer = tabLayoutChargeMethodsContainer;
    this.userFullName = userFullName;
    this.userProfileTitle = userProfileTitle;
    this.userRegisterDate = userRegisterDate;
    this.userUseStatus = userUseStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUserProfileBinding inflate(LayoutInflater inflater) {
    // Detached form: no parent, no container layout params, no attachment; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  public static FragmentUserProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root; the parent supplies layout
    // params, and attachToParent=true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserProfileBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The order of checks here decides what is reported; if both emailTextInputLayout and
    // userUseStatus are absent, the break at emailTextInputLayout fires first and the remaining
    // lookups never run.
    missingId: {
      // The cast assumes the view with this id is a TextInputEditText; a view of another type
      // under the same id throws ClassCastException rather than reaching the missing-id path.
      id = R.id.aliasEditText;
      TextInputEditText aliasEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (aliasEditText == null) {
        break missingId;
      }

      id = R.id.aliasTextInputLayout;
      TextInputLayout aliasTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (aliasTextInputLayout == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      TextInputEditText fullNameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputLayout;
      TextInputLayout fullNameTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.icUserProfile;
      ImageView icUserProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icUserProfile == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // As with every lookup, a null result here breaks out with id set to R.id.scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayoutChargeMethodsContainer;
      MaterialCardView tabLayoutChargeMethodsContainer =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutChargeMethodsContainer == null) {
        break missingId;
      }

      id = R.id.userFullName;
      TextView userFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userProfileTitle;
      TextView userProfileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userProfileTitle == null) {
        break missingId;
      }

      id = R.id.userRegisterDate;
      TextView userRegisterDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRegisterDate == null) {
        break missingId;
      }

      id = R.id.userUseStatus;
      TextView userUseStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userUseStatus == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, aliasEditText,
          aliasTextInputLayout, buttonSend, emailEditText, emailTextInputLayout, fullNameEditText,
          fullNameTextInputLayout, icUserProfile, phoneNumberEditText, phoneNumberTextInputLayout,
          progressBar, scrollView, tabLayoutChargeMethodsContainer, userFullName, userProfileTitle,
          userRegisterDate, userUseStatus);
    }
    // id holds the value assigned just before the failing check; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
