/*
 * Builds the owner's DNI step and keeps its DNI field, button and progress bar for the screen that
 * shows it. inflate creates the owner_dni layout and attaches it only when asked. It then hands
 * the layout root to the private constructor, which looks up each child by id once.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.R;
import com.telvania.nssacommons.view.dni.NssaTextInputLayoutTextDNI;

/** Binding for owner_dni: the payment card owner's DNI, the button that asks for the card form, the progress. */
public final class OwnerDniBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull public final NssaTextInputLayoutTextDNI dniInput;
  @NonNull public final Button button;
  @NonNull public final LinearProgressIndicator linearProgressIndicator;

  private OwnerDniBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.dniInput = rootView.findViewById(R.id.dniInput);
    this.button = rootView.findViewById(R.id.button);
    this.linearProgressIndicator = rootView.findViewById(R.id.linearProgressIndicator);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerDniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the layout's parameters resolve against the
    // parent. The binding still wraps the inflated root; an attaching inflate would have returned
    // the parent instead.
    View root = inflater.inflate(R.layout.owner_dni, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent this line throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return new OwnerDniBinding(root);
  }
}
