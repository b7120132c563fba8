/*
 * Binds the dialog_fragment_subsidie_details layout: a ConstraintLayout root with a message text
 * and an included subsidy card body, which is exposed as its own nested binding. bind resolves the
 * include first, then the message, and fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentSubsidieDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the include_body view; its children are reached through this object, not
   * through this layout's ids.
   */
  @NonNull
  public final SubsidiesCardBodyLayoutBinding includeBody;

  @NonNull
  public final TextView textViewMessage;

  private DialogFragmentSubsidieDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsidiesCardBodyLayoutBinding includeBody, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.includeBody = includeBody;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubsidieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubsidieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_subsidie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubsidieDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.include_body;
      View includeBody = ViewBindings.findChildViewById(rootView, id);
      if (includeBody == null) {
        break missingId;
      }
      // The nested bind runs before textViewMessage is looked up, so a view missing inside the
      // card body throws from that bind and the message text is never checked.
      SubsidiesCardBodyLayoutBinding binding_includeBody = SubsidiesCardBodyLayoutBinding.bind(includeBody);

      id = R.id.textViewMessage;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      return new DialogFragmentSubsidieDetailsBinding((ConstraintLayout) rootView,
          binding_includeBody, textViewMessage);
    }
    // Reached only on a break, with id holding either include_body or textViewMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
