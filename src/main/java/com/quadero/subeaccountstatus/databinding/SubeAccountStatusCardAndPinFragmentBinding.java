/*
 * Binds the sube_account_status_card_and_pin_fragment layout to sixteen public view references
 * plus its ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * references by id one after another. It builds the binding only if all sixteen are present;
 * otherwise it throws a NullPointerException naming the first id not found. Every view is
 * required, so the layout must contain both the digital and the physical card views and all three
 * text-input layouts.
 */
package com.quadero.subeaccountstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subeaccountstatus.R;
import com.quadero.subecommons.ui.SubeTextInputLayoutTextClaveSube;
import com.quadero.subecommons.ui.SubeTextInputLayoutTextPinSube;
import com.quadero.subecommons.ui.card.input.SelbeRenNumberInputView;
import com.quadero.subecommons.ui.card.status.DigitalStaticSelbeRenView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeAccountStatusCardAndPinFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Shares its capitalised name with R.id.SetPrincipalExplanation, the id bind looks up; renaming
   * the field alone leaves the lookup unchanged.
   */
  public final TextView SetPrincipalExplanation;

  public final Button buttonSend;

  public final Chip chipNo;

  public final Chip chipSi;

  /**
   * bind requires both this and physicalSelbeRenView, so a layout lacking either one makes bind
   * throw.
   */
  public final DigitalStaticSelbeRenView digitalSelbeRenView;

  public final SelbeRenNumberInputView physicalSelbeRenView;

  public final LinearProgressIndicator progressBar;

  public final ScrollView scrollView;

  /**
   * Looked up separately from setPrincipalChipGroup and setPrincipalTitle; bind does not check
   * that they sit inside this card.
   */
  public final ConstraintLayout setPrincipalCard;

  public final ChipGroup setPrincipalChipGroup;

  public final TextView setPrincipalTitle;

  public final ConstraintLayout selbeRenContainer;

  /**
   * This and subeTextInputLayoutTextClaveSubeRe have the same type, so only their ids keep them
   * apart; swapping those ids would still compile and bind.
   */
  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube;

  public final SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSubeRe;

  public final SubeTextInputLayoutTextPinSube subeTextInputLayoutTextPinAnses;

  public final Button textButtonPassword;

  private SubeAccountStatusCardAndPinFragmentBinding(ConstraintLayout rootView,
      TextView SetPrincipalExplanation, Button buttonSend, Chip chipNo,
      Chip chipSi, DigitalStaticSelbeRenView digitalSelbeRenView,
      SelbeRenNumberInputView physicalSelbeRenView,
      LinearProgressIndicator progressBar, ScrollView scrollView,
      ConstraintLayout setPrincipalCard, ChipGroup setPrincipalChipGroup,
      TextView setPrincipalTitle, ConstraintLayout selbeRenContainer,
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube,
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSubeRe,
      SubeTextInputLayoutTextPinSube subeTextInputLayoutTextPinAnses,
      Button textButtonPassword) {
    this.rootView = rootView;
    this.SetPrincipalExplanation = SetPrincipalExplanation;
    this.buttonSend = buttonSend;
    this.chipNo = chipNo;
    this.chipSi = chipSi;
    this.digitalSelbeRenView = digitalSelbeRenView;
    this.physicalSelbeRenView = physicalSelbeRenView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.setPrincipalCard = setPrincipalCard;
    this.setPrincipalChipGroup = setPrincipalChipGroup;
    this.setPrincipalTitle = setPrincipalTitle;
    this.selbeRenContainer = selbeRenContainer;
    this.subeTextInputLayoutTextClaveSube = subeTextInputLayoutTextClaveSube;
    this.subeTextInputLayoutTextClaveSubeRe = subeTextInputLayoutTextClaveSubeRe;
    this.subeTextInputLayoutTextPinAnses = subeTextInputLayoutTextPinAnses;
    this.textButtonPassword = textButtonPassword;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubeAccountStatusCardAndPinFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubeAccountStatusCardAndPinFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached with attachToRoot false, then calls addView explicitly, so the returned
    // root is the inflated ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.sube_account_status_card_and_pin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeAccountStatusCardAndPinFragmentBinding bind(View rootView) {
    // Tracks the id being looked up; after a break it is the id of the missing view, which the
    // message at the end resolves to a name.
    int id;
    missingId: {
      id = R.id.SetPrincipalExplanation;
      // ViewBindings.findChildViewById searches rootView's children rather than rootView itself,
      // and returns null when the id is absent or rootView is not a ViewGroup.
      TextView SetPrincipalExplanation = ViewBindings.findChildViewById(rootView, id);
      if (SetPrincipalExplanation == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      // chipNo is looked up before chipSi, so when both are missing the error names chipNo.
      id = R.id.chipNo;
      Chip chipNo = ViewBindings.findChildViewById(rootView, id);
      if (chipNo == null) {
        break missingId;
      }

      id = R.id.chipSi;
      Chip chipSi = ViewBindings.findChildViewById(rootView, id);
      if (chipSi == null) {
        break missingId;
      }

      id = R.id.digitalSelbeRenView;
      DigitalStaticSelbeRenView digitalSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (digitalSelbeRenView == null) {
        break missingId;
      }

      id = R.id.physicalSelbeRenView;
      SelbeRenNumberInputView physicalSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (physicalSelbeRenView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setPrincipalCard;
      // Same type as the root and selbeRenContainer; only the id tells them apart.
      ConstraintLayout setPrincipalCard = ViewBindings.findChildViewById(rootView, id);
      if (setPrincipalCard == null) {
        break missingId;
      }

      id = R.id.setPrincipalChipGroup;
      ChipGroup setPrincipalChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (setPrincipalChipGroup == null) {
        break missingId;
      }

      id = R.id.setPrincipalTitle;
      TextView setPrincipalTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPrincipalTitle == null) {
        break missingId;
      }

      id = R.id.selbeRenContainer;
      ConstraintLayout selbeRenContainer = ViewBindings.findChildViewById(rootView, id);
      if (selbeRenContainer == null) {
        break missingId;
      }

      id = R.id.subeTextInputLayoutTextClaveSube;
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSube = ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextClaveSube == null) {
        break missingId;
      }

      id = R.id.subeTextInputLayoutTextClaveSubeRe;
      SubeTextInputLayoutTextClaveSube subeTextInputLayoutTextClaveSubeRe = ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextClaveSubeRe == null) {
        break missingId;
      }

      // Example: if only this lookup fails, the fourteen views found so far are discarded, id
      // holds R.id.subeTextInputLayoutTextPinAnses, and bind throws with its resource name.
      id = R.id.subeTextInputLayoutTextPinAnses;
      SubeTextInputLayoutTextPinSube subeTextInputLayoutTextPinAnses = ViewBindings.findChildViewById(rootView, id);
      if (subeTextInputLayoutTextPinAnses == null) {
        break missingId;
      }

      id = R.id.textButtonPassword;
      Button textButtonPassword = ViewBindings.findChildViewById(rootView, id);
      if (textButtonPassword == null) {
        break missingId;
      }

      // Arguments are positional, and there are two TextView, two Button, two Chip, two
      // ConstraintLayout and two ClaveSube parameters, so a reordering here would compile yet bind
      // the wrong views to fields. rootView is cast to ConstraintLayout, so any other root type
      // throws a ClassCastException.
      return new SubeAccountStatusCardAndPinFragmentBinding((ConstraintLayout) rootView,
          SetPrincipalExplanation, buttonSend, chipNo, chipSi, digitalSelbeRenView,
          physicalSelbeRenView, progressBar, scrollView, setPrincipalCard, setPrincipalChipGroup,
          setPrincipalTitle, selbeRenContainer, subeTextInputLayoutTextClaveSube,
          subeTextInputLayoutTextClaveSubeRe, subeTextInputLayoutTextPinAnses, textButtonPassword);
    }
    // Reached only by a break, since the block otherwise returns; the thrown message is the fixed
    // prefix plus the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
