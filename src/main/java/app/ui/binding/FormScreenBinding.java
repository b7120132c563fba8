/*
 * Holds typed references to a form screen's views: amount, date, PIN and CVV inputs with their
 * layouts, labels, a card icon, a summary text, a progress bar and a submit button. The static
 * inflate method builds the layout and resolves each view by id. The constructor only stores what
 * it is handed, and getRoot exposes the root to ViewBinding users.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A second CoordinatorLayout inside the root, distinct from rootView, which is the inflated
     * layout's top view.
     */
    @NonNull
    public final CoordinatorLayout formContainer;

    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextInputEditText dateInput;
    @NonNull
    public final TextInputLayout dateLayout;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextInputEditText pinInput;
    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText cvvInput;
    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearProgressIndicator progressBar;



    @NonNull
    public final Button submitButton;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root CoordinatorLayout, which inflate takes from the inflated layout itself.
        return rootView;
    }

    public FormScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button submitButton,
            @NonNull CoordinatorLayout formContainer,
            @NonNull TextView amountLabel,
            @NonNull TextInputEditText amountInput,
            @NonNull TextInputLayout amountLayout,
            @NonNull TextView dateLabel,
            @NonNull TextInputEditText dateInput,
            @NonNull TextInputLayout dateLayout,
            @NonNull ImageView cardIcon,
            @NonNull TextInputEditText pinInput,
            @NonNull TextInputLayout pinLayout,
            @NonNull TextInputEditText cvvInput,
            @NonNull TextInputLayout cvvLayout,
            @NonNull TextView summaryText,
            @NonNull LinearProgressIndicator progressBar) {
        // submitButton is the second constructor parameter even though its field is declared last,
        // and inflate passes it in that position. The four input and four layout parameters share
        // types, so a reordered call still compiles.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.amountLabel = amountLabel;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.dateLabel = dateLabel;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.cardIcon = cardIcon;
        this.pinInput = pinInput;
        this.pinLayout = pinLayout;
        this.cvvInput = cvvInput;
        this.cvvLayout = cvvLayout;
        this.summaryText = summaryText;
        this.progressBar = progressBar;
    }


    /** Inflates fragment_map_denuncia_punto_datetime. */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters; the
        // root is attached by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_map_denuncia_punto_datetime, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. A view whose
        // class differs from its parameter also throws, and an id absent from the layout passes
        // null.
        return new FormScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.submitButton), root.findViewById(R.id.formContainer), root.findViewById(R.id.amountLabel), root.findViewById(R.id.amountInput), root.findViewById(R.id.amountLayout), root.findViewById(R.id.dateLabel), root.findViewById(R.id.dateInput), root.findViewById(R.id.dateLayout), root.findViewById(R.id.cardIcon), root.findViewById(R.id.pinInput), root.findViewById(R.id.pinLayout), root.findViewById(R.id.cvvInput), root.findViewById(R.id.cvvLayout), root.findViewById(R.id.summaryText), root.findViewById(R.id.progressBar));
    }
}
