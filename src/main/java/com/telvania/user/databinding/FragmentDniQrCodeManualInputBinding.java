/*
 * Binds the manual DNI input layout. inflate alone builds the tree, attaches it when asked and a
 * parent exists, and reads the document number, issue number, gender selector and button by id
 * straight into the private constructor. There is no bind(View) entry point, so a binding can only
 * come from inflating the layout here.
 */
package com.telvania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;
import com.telvania.nssacommons.view.dni.GenderSelectorLayout;
import com.telvania.nssacommons.view.dni.NssaTextInputLayoutDocumentNumber;
import com.telvania.nssacommons.view.dni.NssaTextInputLayoutIssueNumber;

/**
 * Binding for fragment_dni_qr_code_manual_input: the DNI's number, issue number and gender, typed
 * by hand (DniQrCodeManualInputFragment).
 */
public final class FragmentDniQrCodeManualInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NssaTextInputLayoutDocumentNumber documentNumberInput;

  @NonNull
  public final NssaTextInputLayoutIssueNumber issueNumberInput;

  @NonNull
  public final GenderSelectorLayout genderSelector;

  @NonNull
  public final Button button;

  private FragmentDniQrCodeManualInputBinding(@NonNull LinearLayout rootView,
      @NonNull NssaTextInputLayoutDocumentNumber documentNumberInput,
      @NonNull NssaTextInputLayoutIssueNumber issueNumberInput,
      @NonNull GenderSelectorLayout genderSelector, @NonNull Button button) {
    this.rootView = rootView;
    this.documentNumberInput = documentNumberInput;
    this.issueNumberInput = issueNumberInput;
    this.genderSelector = genderSelector;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDniQrCodeManualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dni_qr_code_manual_input, parent, false);
    // With attachToParent true but a null parent, the root is left unattached rather than addView
    // being called on null.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // Each findViewById searches the root and its descendants. The root cast requires a
    // LinearLayout at the top of the layout, else ClassCastException.
    return new FragmentDniQrCodeManualInputBinding((LinearLayout) root,
        root.findViewById(R.id.documentNumberInput), root.findViewById(R.id.issueNumberInput),
        root.findViewById(R.id.genderSelector), root.findViewById(R.id.button));
  }
}
