/*
 * Gives typed access to the card footer: the root container, the group of message views and the
 * message text. Both inflate overloads end in bind, which takes the container from the root itself
 * and finds the other two children by id. A missing child stops bind with a NullPointerException
 * naming that id, so a binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadero.subecommons.R;

/**
 * Binding for R.layout.physical_sube_card_footer. The root carries the id footerContainer, so the
 * root and footerContainer are the same view.
 */
public final class PhysicalSubeCardFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final Group groupMessages;

  @NonNull
  public final TextView textMessages;

  private PhysicalSubeCardFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer, @NonNull Group groupMessages,
      @NonNull TextView textMessages) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.groupMessages = groupMessages;
    this.textMessages = textMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalSubeCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalSubeCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.physical_sube_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalSubeCardFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // footerContainer needs no lookup because it is the root; this cast, like the one below,
      // throws ClassCastException for any root that is not a ConstraintLayout.
      ConstraintLayout footerContainer = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves the failing id in it; if groupMessages is
      // absent, the message names groupMessages and textMessages is never searched.
      id = R.id.groupMessages;
      Group groupMessages = ViewBindings.findChildViewById(rootView, id);
      if (groupMessages == null) {
        break missingId;
      }

      id = R.id.textMessages;
      TextView textMessages = ViewBindings.findChildViewById(rootView, id);
      if (textMessages == null) {
        break missingId;
      }

      // rootView and footerContainer are passed as the same view, so both fields and getRoot refer
      // to one object.
      return new PhysicalSubeCardFooterBinding((ConstraintLayout) rootView, footerContainer,
          groupMessages, textMessages);
    }
    // getResourceName gives the package:type/entry name of the id that was left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
