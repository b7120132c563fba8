/*
 * Binds the terms-text layout to its text view and back button. inflate builds the tree from the
 * layout resource and optionally attaches it, and bind looks both views up by id before the
 * private constructor stores them.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadero.app.R;

/**
 * Binding for fragment_app_terms_and_conditions_text, the app's terms text of the app-dependant steps.
 */
public final class FragmentAppTermsAndConditionsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final Button backButton;

  private FragmentAppTermsAndConditionsTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsTextView, @NonNull Button backButton) {
    this.rootView = rootView;
    this.termsTextView = termsTextView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTermsAndConditionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_app_terms_and_conditions_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTermsAndConditionsTextBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means a lookup failed, and id then holds that view's id.
    // termsTextView is checked before backButton, so it is the one reported when both are missing.
    missingId: {
      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentAppTermsAndConditionsTextBinding((LinearLayout) rootView, termsTextView, backButton);
    }
    // getResourceName gives the package-qualified name for the exception message, for example one
    // ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
