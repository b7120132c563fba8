/*
 * Gives typed access to the views of the debug screen: a scroll view holding the app info text,
 * the copy-token button and three message texts. inflate builds the layout and passes its root to
 * bind, which looks up each required child in a fixed order and either returns a binding holding
 * all five or throws. The constructor is private, so every instance comes from bind and has passed
 * the same checks.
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
import com.quadero.app.R;

/**
 * Binding for debug_screen: the device token and its copy button, and the fields of the last cloud message.
 */
public final class DebugScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appInfoText;

  @NonNull
  public final Button copyTokenButton;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView identifyFeatureText;

  @NonNull
  public final TextView bodyText;

  private DebugScreenBinding(@NonNull ScrollView rootView,
      @NonNull TextView appInfoText,
      @NonNull Button copyTokenButton,
      @NonNull TextView successText,
      @NonNull TextView identifyFeatureText,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.appInfoText = appInfoText;
    this.copyTokenButton = copyTokenButton;
    this.successText = successText;
    this.identifyFeatureText = identifyFeatureText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root LayoutParams of the parent's type;
   * when attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DebugScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root missing one of the views throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static DebugScreenBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, with appInfoText present but copyTokenButton absent, the break leaves id at
    // R.id.copyTokenButton and the message names that view.
    int id;
    missingId: {
      id = R.id.appInfoText;
      TextView appInfoText = ViewBindings.findChildViewById(rootView, id);
      if (appInfoText == null) {
        break missingId;
      }

      id = R.id.copyTokenButton;
      Button copyTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (copyTokenButton == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.identifyFeatureText;
      TextView identifyFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (identifyFeatureText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // All five views were found, so the binding is complete; the cast throws ClassCastException
      // if debug_screen's root is not a ScrollView.
      return new DebugScreenBinding((ScrollView) rootView, appInfoText, copyTokenButton, successText, identifyFeatureText, bodyText);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
