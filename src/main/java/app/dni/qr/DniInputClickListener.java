/*
 * A click handler whose behaviour is chosen by switchingField. With 0 it validates the manual DNI
 * form and, if every field passes, navigates to processing with the entered data. With any other
 * value it opens a date range picker limited to recent days and passes the confirmed range on to a
 * fetcher. primary and secondary are untyped and cast inside each branch. Callers must pass a form
 * binding and a DniQrCodeManualInputFragment for 0, or a FragmentManager and a DateRangeFetcher
 * for anything else; other types throw ClassCastException on click.
 */
package app.dni.qr;

import com.telvania.user.databinding.FragmentDniQrCodeManualInputBinding;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.util.Pair;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;
import com.telvania.user.app_dependant_steps.dni.qr_code.manual_input.DniQrCodeManualInputFragment;
import com.quadero.subecommons.ui.movements.SearchMovementsView;

import app.movements.DateRangeCallback;
import app.movements.MovementsUtils;
import movements.DateRangeSelectionListener;

import app.movements4.DateRangeFetcher;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public final class DniInputClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value falls to the date picker.
     */
    public final int switchingField;
    public final Object primary;
    public final Object secondary;

    public DniInputClickListener(int switchingField, Object primary, Object secondary) {
        this.switchingField = switchingField;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View it) {
        switch (this.switchingField) {
            case 0:
                FragmentDniQrCodeManualInputBinding binding = (FragmentDniQrCodeManualInputBinding) this.primary;
                Fragment fragment = (DniQrCodeManualInputFragment) this.secondary;
                // All three checks run before they are combined. Putting them inside the if would
                // let short-circuiting skip the later validate calls.
                boolean validDocument = binding.documentNumberInput.validate();
                boolean validIssue = binding.issueNumberInput.validate();
                boolean validGender = true;
                View infoView = binding.genderSelector.getSubtitleText();
                View errorView = binding.genderSelector.getErrorView();
                // getCheckedChipId returns -1 (View.NO_ID) when no chip is checked. The error view
                // and subtitle swap places, and INVISIBLE keeps each one's layout space so the
                // form does not shift.
                if (binding.genderSelector.getChipGroup().getCheckedChipId() == -1) {
                    validGender = false;
                    errorView.setVisibility(View.VISIBLE);
                    infoView.setVisibility(View.INVISIBLE);
                } else {
                    errorView.setVisibility(View.INVISIBLE);
                    infoView.setVisibility(View.VISIBLE);
                }

                if (!validDocument || !validIssue || !validGender) {
                    // The snackbar is shown only while the fragment has a view, because
                    // requireView below throws otherwise. A duration of 0 is Snackbar.LENGTH_LONG.
                    if ((fragment.getView() != null)) {
                        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Deben completarse todos los campos", 0);
                        ColorStateList colorStateList = ColorStateList.valueOf(
                                MaterialColors.getColor(fragment.requireView(), com.google.android.material.R.attr.colorError));
                        snackbar.getView().setBackgroundTintList(colorStateList);
                        snackbar.show();
                    }

                } else {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    // Built from the three inputs in the order document number, gender, issue
                    // number. The action then puts it into the navigation Bundle.
                    DniData dniData = new DniData(binding.documentNumberInput.getInput(), binding.genderSelector.getInput(), binding.issueNumberInput.getInput());
                    navController.navigate(new ActionDniManualInputToProcessing(dniData));
                }
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) this.primary;

                DateRangeFetcher callback = (DateRangeFetcher) this.secondary;
                int maxMonthsAllowed = SearchMovementsView.DEFAULT_VALUE;

                MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                        MaterialDatePicker.Builder.dateRangePicker();
                SimpleDateFormat dateFormat = MovementsUtils.INSTANCE.getDATE_FORMAT();

                ZonedDateTime now = ZonedDateTime.now();
                // Enabled days are limited to the last 32 days up to now. allOf requires both the
                // forward validator and the backward validator to accept a day, so a day 40 days
                // back is greyed out.
                long lowerBound = now.minusDays(32).toInstant().toEpochMilli();
                long minMillis = lowerBound;
                DateValidatorPointForward minValidator = DateValidatorPointForward.from(minMillis);
                long maxMillis = now.toInstant().toEpochMilli();
                List<CalendarConstraints.DateValidator> listValidators = new ArrayList<>();
                listValidators.add(minValidator);
                listValidators.add(DateValidatorPointBackward.before(maxMillis));

                CalendarConstraints.DateValidator validators = CompositeDateValidator.allOf(listValidators);

                CalendarConstraints.Builder constraintsBuilderRange = new CalendarConstraints.Builder();
                constraintsBuilderRange.setValidator(validators); // Seteo las validaciones registradas.

                ZonedDateTime today = ZonedDateTime.now();
                // setStart and setEnd bound the months the calendar can page through, from one
                // month back to the current time. The validators above decide separately which
                // days inside those months can be picked.
                long startMillis = today.minusMonths(1).toInstant().toEpochMilli();
                constraintsBuilderRange.setStart(startMillis);

                long currentTimeMillis = System.currentTimeMillis();
                constraintsBuilderRange.setEnd(currentTimeMillis);

                builder.setCalendarConstraints(constraintsBuilderRange.build());
                MaterialDatePicker<Pair<Long, Long>> drp = builder.build();
                // Attaching the listener after show still works, because the positive button can
                // only be pressed later, on a user tap.
                drp.show(fragmentManager, "tag");

                // On confirm, the selection passes to DateRangeSelectionListener, which wraps a
                // DateRangeCallback built around the fetcher given as secondary.
                DateRangeCallback rangeCallback = new DateRangeCallback(callback);
                DateRangeSelectionListener positiveButton = new DateRangeSelectionListener(rangeCallback);

                drp.addOnPositiveButtonClickListener(positiveButton);
                return;
        }
    }
}
