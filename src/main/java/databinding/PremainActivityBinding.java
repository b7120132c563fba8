/*
 * Gives typed access to the container that holds the fragments of PremainActivity. Both inflate
 * overloads end in bind, which finds that one child by id and returns a binding only when it
 * exists. The constructor is private, so bind's check covers every instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadero.app.R;

/**
 * Binding for premain_activity, holding only the nav host container of PremainActivity.
 */
public final class PremainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView premainFragmentContainerView;

  private PremainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView premainFragmentContainerView) {
    this.rootView = rootView;
    this.premainFragmentContainerView = premainFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static PremainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root gets LayoutParams of the
    // parent's type before addView runs.
    View root = inflater.inflate(R.layout.premain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root without premain_fragmentContainerView throws NullPointerException naming that id.
   */
  @NonNull
  public static PremainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so a break here always reports premain_fragmentContainerView.
      id = R.id.premain_fragmentContainerView;
      FragmentContainerView premainFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (premainFragmentContainerView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast needs premain_activity's root to be a
      // ConstraintLayout.
      return new PremainActivityBinding((ConstraintLayout) rootView, premainFragmentContainerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
