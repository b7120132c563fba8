/*
 * Wraps one inflated processing layout so that callers reach its three views as fields instead of
 * looking each one up. Both inflate overloads lead into bind, which checks each required view in
 * turn and only then calls the private constructor, so every binding holds all three views
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.quadero.app.R;

/**
 * Binding for fragment_processing, the layout of the processing screens (BaseUpdateLayoutView): the processing animation, its message and the retry button.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavProcessing;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnRetryAction;

  private ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavProcessing,
      @NonNull TextView tvMessage,
      @NonNull Button btnRetryAction) {
    this.rootView = rootView;
    this.lavProcessing = lavProcessing;
    this.tvMessage = tvMessage;
    this.btnRetryAction = btnRetryAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind always gets the layout's own root, not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view not found: a
    // missing tvMessage leaves id at R.id.tvMessage.
    missingId: {
      id = R.id.lavProcessing;
      LottieAnimationView lavProcessing = ViewBindings.findChildViewById(rootView, id);
      if (lavProcessing == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnRetryAction;
      Button btnRetryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryAction == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityBinding((ConstraintLayout) rootView, lavProcessing, tvMessage, btnRetryAction);
    }
    // getResourceName returns the package:id/entry form, so the message names the missing view in
    // full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
