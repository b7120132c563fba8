/*
 * Binds the password recovery layout. inflate creates the tree from the layout resource and
 * optionally attaches it. bind looks up the progress indicator, message, e-mail field and action
 * button by id, then hands them to the private constructor or throws for the first one absent.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.app.R;
import com.telvania.nssacommons.view.NssaTextInputLayoutEmail;

/**
 * Binding for fragment_password_recovery: the message, the e-mail field, the send (later resend) button and the loading
 * indicator.
 */
public final class FragmentPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final NssaTextInputLayoutEmail textInputLayoutEmail;

  @NonNull
  public final Button buttonAction;

  /**
   * Only bind calls this, after all four views were found.
   */
  private FragmentPasswordRecoveryBinding(@NonNull ScrollView rootView,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull TextView textViewMessage,
      @NonNull NssaTextInputLayoutEmail textInputLayoutEmail,
      @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.linearProgressIndicator = linearProgressIndicator;
    this.textViewMessage = textViewMessage;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have no container until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and parent only supplies layout params. addView below attaches,
    // throwing on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the missing view's id.
    int id;
    missingId: {
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      NssaTextInputLayoutEmail textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other three views are present.
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      // The cast requires a ScrollView at the top of the layout.
      return new FragmentPasswordRecoveryBinding((ScrollView) rootView, linearProgressIndicator, textViewMessage, textInputLayoutEmail, buttonAction);
    }
    // With textViewMessage absent, for example, the message ends in id/textViewMessage, and the
    // two later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
