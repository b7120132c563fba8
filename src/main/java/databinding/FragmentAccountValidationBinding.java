/*
 * Gives typed access to the account validation screen: the progress indicator, the description
 * text and the resend and continue buttons. Both inflate overloads end in bind, which looks up the
 * four children in a fixed order and returns a binding only if all are found. A missing child
 * stops bind at once with a NullPointerException naming that id, so a binding never holds a null
 * view. The root is cast to ScrollView, so the layout's root type must stay a ScrollView.
 */
package databinding;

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

/**
 * Binding for fragment_account_validation: the description with the address, the resend and continue buttons and the
 * loading indicator.
 */
public final class FragmentAccountValidationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button navigateButton;

  private FragmentAccountValidationBinding(@NonNull ScrollView rootView,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull TextView descriptionText,
      @NonNull Button resendButton,
      @NonNull Button navigateButton) {
    this.rootView = rootView;
    this.linearProgressIndicator = linearProgressIndicator;
    this.descriptionText = descriptionText;
    this.resendButton = resendButton;
    this.navigateButton = navigateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent but not attached, so the root gets LayoutParams of the
   * parent's type; addView only runs when attachToParent is true, and then parent must not be
   * null.
   */
  @NonNull
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentAccountValidationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the failing view; for
    // example, if resendButton is absent, id is R.id.resendButton when the block is left.
    int id;
    missingId: {
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      Button navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      // Only reached when none of the four lookups returned null.
      return new FragmentAccountValidationBinding((ScrollView) rootView, linearProgressIndicator, descriptionText, resendButton, navigateButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
