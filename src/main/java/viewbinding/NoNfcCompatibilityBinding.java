/*
 * Ties the no-NFC screen's layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the message and the button. If either view is absent, bind fails with that
 * id's resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quadero.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding of no_nfc_compatibility.xml: the message about the phone's NFC and the button that
 * goes back.
 */
public final class NoNfcCompatibilityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;

    public NoNfcCompatibilityBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull Button button) {
        this.rootView = rootView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoNfcCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, so the caller that
        // attaches the view supplies its own layout params.
        return bind(inflater.inflate(R.layout.no_nfc_compatibility, null, false));
    }

    @NonNull
    public static NoNfcCompatibilityBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so after a break it names the view that was
        // absent; for example, it is R.id.button when only the text view exists.
        missingId:
        {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast assumes that the layout's root is a LinearLayout.
            return new NoNfcCompatibilityBinding((LinearLayout) rootView, textView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
