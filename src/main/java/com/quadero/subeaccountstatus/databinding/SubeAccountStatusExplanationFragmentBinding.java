/*
 * Wraps an inflated ConstraintLayout and exposes its continue button and four
 * SubeAccountStatusExplanationCard children as final fields. Both inflate overloads build the view
 * tree from the sube_account_status_explanation_fragment layout and pass it to bind. bind resolves
 * every child by id, then either returns a binding holding all of them or throws naming the first
 * id it could not find. getRoot returns the same layout that was passed to bind.
 */
package com.quadero.subeaccountstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadero.subeaccountstatus.R;
import com.quadero.subeaccountstatus.physical.ui.SubeAccountStatusExplanationCard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeAccountStatusExplanationFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button buttonContinue;

  public final SubeAccountStatusExplanationCard explanationCardAnses;

  public final SubeAccountStatusExplanationCard explanationCardSubeAccount;

  public final SubeAccountStatusExplanationCard explanationCardSelbeRen;

  public final SubeAccountStatusExplanationCard explanationCardSubeNumber;

  private SubeAccountStatusExplanationFragmentBinding(ConstraintLayout rootView,
      Button buttonContinue, SubeAccountStatusExplanationCard explanationCardAnses,
      SubeAccountStatusExplanationCard explanationCardSubeAccount,
      SubeAccountStatusExplanationCard explanationCardSelbeRen,
      SubeAccountStatusExplanationCard explanationCardSubeNumber) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.explanationCardAnses = explanationCardAnses;
    this.explanationCardSubeAccount = explanationCardSubeAccount;
    this.explanationCardSelbeRen = explanationCardSelbeRen;
    this.explanationCardSubeNumber = explanationCardSubeNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubeAccountStatusExplanationFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubeAccountStatusExplanationFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params; the view is added just below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sube_account_status_explanation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeAccountStatusExplanationFragmentBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and each null leaves the labeled block at once, with id still on
    // the missing view. For example, if the Anses card is absent, the button lookup passes, id
    // becomes R.id.explanationCardAnses, and the later cards are never looked up.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.explanationCardAnses;
      SubeAccountStatusExplanationCard explanationCardAnses = (SubeAccountStatusExplanationCard) ViewBindings.findChildViewById(rootView, id);
      if (explanationCardAnses == null) {
        break missingId;
      }

      id = R.id.explanationCardSubeAccount;
      SubeAccountStatusExplanationCard explanationCardSubeAccount = (SubeAccountStatusExplanationCard) ViewBindings.findChildViewById(rootView, id);
      if (explanationCardSubeAccount == null) {
        break missingId;
      }

      id = R.id.explanationCardSelbeRen;
      SubeAccountStatusExplanationCard explanationCardSelbeRen = (SubeAccountStatusExplanationCard) ViewBindings.findChildViewById(rootView, id);
      if (explanationCardSelbeRen == null) {
        break missingId;
      }

      id = R.id.explanationCardSubeNumber;
      SubeAccountStatusExplanationCard explanationCardSubeNumber = (SubeAccountStatusExplanationCard) ViewBindings.findChildViewById(rootView, id);
      if (explanationCardSubeNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the view given to bind to
      // be a ConstraintLayout, as each earlier cast requires its found view to have the declared
      // class, or a ClassCastException is thrown.
      return new SubeAccountStatusExplanationFragmentBinding((ConstraintLayout) rootView,
          buttonContinue, explanationCardAnses, explanationCardSubeAccount,
          explanationCardSelbeRen, explanationCardSubeNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view that
    // broke the block rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
