package app.dni.qr;

import binding.DniQrCodeManualInputBinding;

import clock.ClockGuard;

import collect.ListFactory;

import color.ColorKt;

import fragmentnav.FragmentNavigation;

import navigation.NavController;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;

import com.google.android.material.datepicker.F_2;
import com.google.android.material.datepicker.Q_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.snackbar.Snackbar;
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;
import com.telvania.user.app_dependant_steps.dni.qr_code.manual_input.DniQrCodeManualInputFragment;
import com.quadero.subecommons.ui.movements.SearchMovementsView;

import app.movements.DateRangeCallback;
import movements.DateRangeSelectionListener;
import movements.MovementDateFormat;

import app.movements4.DateRangeFetcher;

import time.DateStamp;
import time.TimeEntry;
import time.TimeRegistry;

import timebase.BaseDateStamp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One listener serves two buttons: switchingField 0 takes the manual DNI submit path, and any
 * other value takes the date range path. primary and secondary must match the casts of the chosen
 * branch, or the click throws ClassCastException.
 */
public final class DniInputClickListener implements View.OnClickListener {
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
                DniQrCodeManualInputBinding binding = (DniQrCodeManualInputBinding) this.primary;
                Fragment fragment = (DniQrCodeManualInputFragment) this.secondary;
                // Each check is its own statement, so all three fields show their errors at once
                // instead of stopping at the first bad one.
                boolean validDocument = binding.documentNumberInput.validate();
                boolean validIssue = binding.issueNumberInput.validate();
                boolean validGender = true;
                View infoView = binding.genderSelector.infoView;
                View errorView = binding.genderSelector.errorView;
                // -1 means no gender chip is checked. INVISIBLE rather than GONE keeps the row
                // height fixed as the error and info views trade places.
                if (binding.genderSelector.chipGroup.getCheckedChipId() == -1) {
                    validGender = false;
                    errorView.setVisibility(View.VISIBLE);
                    infoView.setVisibility(View.INVISIBLE);
                } else {
                    errorView.setVisibility(View.INVISIBLE);
                    infoView.setVisibility(View.VISIBLE);
                }

                if (!validDocument || !validIssue || !validGender) {
                    // requireView below throws without a view, so the snackbar is skipped once the
                    // fragment's view is gone.
                    if ((fragment.getView() != null)) {
                        Snackbar snackbar = Snackbar.make(binding.root, "Deben completarse todos los campos", 0);
                        ColorStateList colorStateList = ColorStateList.valueOf(
                                ColorKt.getColorFromAttr(fragment.requireView(), 2130968869));
                        snackbar.i.setBackgroundTintList(colorStateList);
                        snackbar.h();
                    }

                } else {
                    // Navigation happens only when all three checks pass.
                    NavController navController = FragmentNavigation.findNavController(fragment);
                    DniData dniData = new DniData(binding.documentNumberInput.getInput(), binding.genderSelector.getInput(), binding.issueNumberInput.getInput());
                    navController.navigate(new ActionDniManualInputToProcessing(dniData));
                }
                return;
            default:
                H_2 fragmentManager = (H_2) this.primary;

                DateRangeFetcher callback = (DateRangeFetcher) this.secondary;
                int maxMonthsAllowed = SearchMovementsView.DEFAULT_VALUE;

                F_2.b_2 builder =
                        new F_2.b_2<>(new Q_2());
                SimpleDateFormat dateFormat = MovementDateFormat.FORMAT;

                BaseDateStamp now = new DateStamp();
                // A new DateStamp is made only when the shift moved the instant; otherwise now is
                // reused.
                long lowerBound = now.chronology.rangeUnit().shift(32, now.millis);
                long minMillis = (lowerBound == now.millis ? now : new DateStamp(lowerBound, now.chronology)).millis;
                o_2 minValidator = new o_2(minMillis);
                // The upper bound is the current instant, the same one the lower bound was shifted
                // from.
                long maxMillis = now.millis;
                List listValidators =
                        ListFactory.listOf(new com.google.android.material.datepicker.a_2.c_2[]{
                                minValidator,
                                new n_2(maxMillis)
                        });

                com.google.android.material.datepicker.d_2 validators =
                        new com.google.android.material.datepicker.d_2(listValidators,
                                com.google.android.material.datepicker.d_2.d);

                com.google.android.material.datepicker.a_2.b_2 constraintsBuilderRange = new com.google.android.material.datepicker.a_2.b_2();
                constraintsBuilderRange.e = validators; // Seteo las validaciones registradas.

                BaseDateStamp today = new DateStamp();
                long startMillis = today.chronology.startUnit().shift(1, today.millis);
                // Same reuse rule as for minMillis: today is kept when the shift leaves its millis
                // unchanged.
                constraintsBuilderRange.a = (startMillis != today.millis ? new DateStamp(startMillis, today.chronology) : today).millis;

                AtomicReference<Map<String, TimeEntry>> namedEntries = TimeRegistry.namedEntries;
                long currentTimeMillis = System.currentTimeMillis();
                ClockGuard.check();
                if (currentTimeMillis != Long.MIN_VALUE) {
                    int comparison = currentTimeMillis < Long.MAX_VALUE ? -1 : currentTimeMillis == Long.MAX_VALUE ? 0 : 1;
                }
                constraintsBuilderRange.b = currentTimeMillis;

                builder.b = constraintsBuilderRange.a();
                F_2 drp = builder.a();
                drp.show(fragmentManager, "tag");

                // The listener is attached after show. A selection reaches the DateRangeFetcher
                // through the DateRangeCallback wrapper.
                DateRangeCallback rangeCallback = new DateRangeCallback(callback);
                DateRangeSelectionListener positiveButton = new DateRangeSelectionListener(rangeCallback);

                drp.a.add(positiveButton);
                return;
        }
    }
}
