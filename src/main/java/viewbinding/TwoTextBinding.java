/*
 * Checks that a view tree contains three required TextViews and binds the root together with the
 * error text. bind looks each id up in turn and, on the first one that is missing, throws with
 * that id's resource name.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvania.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView errorText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code while id still
        // holds the id that was not found.
        missingId:
        {
            id = R.id.textView1;
            // textView1 and textView are required to exist but are not kept in the binding.
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws.
            return new TwoTextBinding((ConstraintLayout) rootView, errorText);
        }
        // For example, if R.id.textView is missing, id still holds it at the break, so the message
        // names that id and not error_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
