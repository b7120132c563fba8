/*
 * Binds the sign-up form layout to ten views. inflate creates the tree from the layout resource,
 * attaches it on request, and passes it to bind. bind looks the ten views up by id in form order
 * and builds the binding through the private constructor, or throws for the first missing one.
 * Both password fields share the NewPasswordTextField type and differ only by id, so swapping
 * their ids in the layout swaps them here with no error.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;
import com.telvania.nssacommons.view.NewPasswordTextField;
import com.telvania.nssacommons.view.NssaTextInputLayoutEmail;
import com.telvania.nssacommons.view.NssaTextInputLayoutTextPhone;
import com.telvania.nssacommons.view.PasswordRequirementsChecklist;

/**
 * Binding for fragment_sign_up_form: e-mail, password twice with the requirements checklist, phone,
 * the terms checkbox with its link and error, the sign-up button and the loading indicator.
 */
public final class FragmentSignUpFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final NssaTextInputLayoutEmail textInputLayoutEmail;

  /**
   * Main password field. It has the same type as textInputLayoutRePassword and is told apart from
   * it only by id.
   */
  @NonNull
  public final NewPasswordTextField textInputLayoutPassword;

  @NonNull
  public final PasswordRequirementsChecklist passwordRequirementsChecklist;

  @NonNull
  public final NewPasswordTextField textInputLayoutRePassword;

  @NonNull
  public final NssaTextInputLayoutTextPhone textInputLayoutPhoneNumber;

  @NonNull
  public final CheckBox checkBoxTermsAndConditions;

  @NonNull
  public final TextView textViewTermsLink;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final Button buttonSignUp;

  /**
   * Private: bind calls it only once all ten views were found.
   */
  private FragmentSignUpFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull NssaTextInputLayoutEmail textInputLayoutEmail,
      @NonNull NewPasswordTextField textInputLayoutPassword,
      @NonNull PasswordRequirementsChecklist passwordRequirementsChecklist,
      @NonNull NewPasswordTextField textInputLayoutRePassword,
      @NonNull NssaTextInputLayoutTextPhone textInputLayoutPhoneNumber,
      @NonNull CheckBox checkBoxTermsAndConditions,
      @NonNull TextView textViewTermsLink,
      @NonNull TextView termsError,
      @NonNull Button buttonSignUp) {
    this.rootView = rootView;
    this.linearProgressIndicator = linearProgressIndicator;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.passwordRequirementsChecklist = passwordRequirementsChecklist;
    this.textInputLayoutRePassword = textInputLayoutRePassword;
    this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.textViewTermsLink = textViewTermsLink;
    this.termsError = termsError;
    this.buttonSignUp = buttonSignUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: parent, when given, only shapes the root's layout params. addView
    // then attaches the root, throwing on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException with the resource name of the
   * first missing id. The lookup order follows the form, from the progress indicator down to the
   * sign-up button.
   */
  @NonNull
  public static FragmentSignUpFormBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the failing id.
    int id;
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

      // The password, checklist and confirmation are checked in that order, so a missing checklist
      // is reported before a missing confirmation field.
      id = R.id.textInputLayoutPassword;
      NewPasswordTextField textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.passwordRequirementsChecklist;
      PasswordRequirementsChecklist passwordRequirementsChecklist = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsChecklist == null) {
        break missingId;
      }

      id = R.id.textInputLayoutRePassword;
      NewPasswordTextField textInputLayoutRePassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRePassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPhoneNumber;
      NssaTextInputLayoutTextPhone textInputLayoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhoneNumber == null) {
        break missingId;
      }

      // The terms check box, link and error text come next. If the check box is missing, neither
      // of the other two is looked up.
      id = R.id.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textViewTermsLink;
      TextView textViewTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsLink == null) {
        break missingId;
      }

      id = R.id.termsError;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast needs a ScrollView at the layout's
      // root.
      return new FragmentSignUpFormBinding((ScrollView) rootView, linearProgressIndicator, textInputLayoutEmail, textInputLayoutPassword, passwordRequirementsChecklist, textInputLayoutRePassword, textInputLayoutPhoneNumber, checkBoxTermsAndConditions, textViewTermsLink, termsError, buttonSignUp);
    }
    // For example, with only termsError absent, the first eight checks pass and the message ends
    // in id/termsError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
