/*
 * Binds the login form layout to its progress indicator, e-mail and password fields, remember
 * check box and four buttons. inflate creates the tree from the layout resource, attaches it to
 * the parent if asked, and passes it to bind. bind resolves all eight views by id in a fixed order
 * and fails on the first one absent. The binding itself sets no listeners and keeps no state
 * beyond the views.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;
import com.telvania.nssacommons.view.NssaTextInputLayoutEmail;
import com.telvania.nssacommons.view.NssaTextInputLayoutNssaPassword;

/**
 * Binding for fragment_login_form: the e-mail and password fields, the remember-e-mail check box, the sign-in, recover,
 * sign-up and debug buttons and the loading indicator.
 */
public final class FragmentLoginFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final NssaTextInputLayoutEmail textInputLayoutEmail;

  @NonNull
  public final NssaTextInputLayoutNssaPassword textInputLayoutPassword;

  @NonNull
  public final CheckBox checkBoxRemember;

  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final Button buttonRecover;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final Button buttonDebug;

  /**
   * Private: bind is the only caller, and it calls only after every view was found.
   */
  private FragmentLoginFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull NssaTextInputLayoutEmail textInputLayoutEmail,
      @NonNull NssaTextInputLayoutNssaPassword textInputLayoutPassword,
      @NonNull CheckBox checkBoxRemember,
      @NonNull Button buttonSignIn,
      @NonNull Button buttonRecover,
      @NonNull Button buttonSignUp,
      @NonNull Button buttonDebug) {
    this.rootView = rootView;
    this.linearProgressIndicator = linearProgressIndicator;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.checkBoxRemember = checkBoxRemember;
    this.buttonSignIn = buttonSignIn;
    this.buttonRecover = buttonRecover;
    this.buttonSignUp = buttonSignUp;
    this.buttonDebug = buttonDebug;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root's layout_ attributes get no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. parent, when given, only shapes the root's layout params, and
    // the attach is done by addView next.
    View root = inflater.inflate(R.layout.fragment_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentLoginFormBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    // The block returns only if all eight lookups succeed. Any break falls through to the
    // exception below.
    missingId: {
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      NssaTextInputLayoutEmail textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      NssaTextInputLayoutNssaPassword textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.checkBoxRemember;
      CheckBox checkBoxRemember = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRemember == null) {
        break missingId;
      }

      // The four buttons are checked in the order sign-in, recover, sign-up, debug, so that is
      // also the order in which a missing one is reported.
      id = R.id.buttonSignIn;
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.buttonRecover;
      Button buttonRecover = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecover == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.buttonDebug;
      Button buttonDebug = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebug == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, else ClassCastException.
      return new FragmentLoginFormBinding((ScrollView) rootView, linearProgressIndicator, textInputLayoutEmail, textInputLayoutPassword, checkBoxRemember, buttonSignIn, buttonRecover, buttonSignUp, buttonDebug);
    }
    // For example, if only buttonDebug is absent, the first seven checks pass and the message ends
    // in id/buttonDebug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
