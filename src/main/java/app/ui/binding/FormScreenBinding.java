package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder with final, non-null fields. getRoot returns rootView, not formContainer, although
 * both are CoordinatorLayouts.
 */
public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout formContainer;

    /**
     * Amount and date each come as label, input and layout, and the constructor keeps that order
     * within each group.
     */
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
        return rootView;
    }

    /**
     * submitButton is the second argument although it is declared last among the fields. Inputs,
     * layouts and labels repeat the same types, so a swapped pair compiles and silently binds the
     * wrong view.
     */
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

}
