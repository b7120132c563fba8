package com.quadero.subecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quadero.subecharge.R;

/**
 * Binding for fragment_alda_dor_amount: the card to charge, the three preset amounts (and the link to the others),
 * the payment cards' pager and the charge button.
 */
public final class FragmentAldaDorAmountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final ImageView iconImage;
  @NonNull public final TextView footerText;
  @NonNull public final TextView labelTextOne;
  @NonNull public final TextView labelTextTwo;
  @NonNull public final ProgressBar progressOne;
  @NonNull public final ProgressBar progressTwo;
  @NonNull public final LinearLayout containerOne;
  @NonNull public final LinearLayout containerTwo;
  @NonNull public final LinearLayout containerThree;
  @NonNull public final LinearLayout containerFour;
  @NonNull public final TextView titleTextOne;
  @NonNull public final TextView titleTextTwo;
  @NonNull public final TextView titleTextThree;
  @NonNull public final TextView titleTextFour;
  @NonNull public final ViewPager2 viewPager;
  @NonNull public final TextView pageIndicatorText;
  @NonNull public final Button actionButton;
  /**
   * This is the Material indicator, a different view from progressOne and progressTwo, which are
   * platform ProgressBars.
   */
  @NonNull public final LinearProgressIndicator progressBar;

  /**
   * Runs one lookup per public field, eighteen in all, each a search below rootView; a view whose
   * class does not match its field type fails here with a ClassCastException.
   */
  private FragmentAldaDorAmountBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.iconImage = rootView.findViewById(R.id.iconImage);
    this.footerText = rootView.findViewById(R.id.footerText);
    this.labelTextOne = rootView.findViewById(R.id.labelTextOne);
    this.labelTextTwo = rootView.findViewById(R.id.labelTextTwo);
    this.progressOne = rootView.findViewById(R.id.progressOne);
    this.progressTwo = rootView.findViewById(R.id.progressTwo);
    this.containerOne = rootView.findViewById(R.id.containerOne);
    this.containerTwo = rootView.findViewById(R.id.containerTwo);
    this.containerThree = rootView.findViewById(R.id.containerThree);
    this.containerFour = rootView.findViewById(R.id.containerFour);
    this.titleTextOne = rootView.findViewById(R.id.titleTextOne);
    this.titleTextTwo = rootView.findViewById(R.id.titleTextTwo);
    this.titleTextThree = rootView.findViewById(R.id.titleTextThree);
    this.titleTextFour = rootView.findViewById(R.id.titleTextFour);
    this.viewPager = rootView.findViewById(R.id.viewPager);
    this.pageIndicatorText = rootView.findViewById(R.id.pageIndicatorText);
    this.actionButton = rootView.findViewById(R.id.actionButton);
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  /**
   * Overrides ViewBinding's View return type with LinearLayout, so callers can use LinearLayout
   * methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAldaDorAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the root is left to the branch
    // below, so it never happens twice.
    View root = inflater.inflate(R.layout.fragment_alda_dor_amount, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Requires the layout's root element to be a LinearLayout; any other root fails here with a
    // ClassCastException.
    return new FragmentAldaDorAmountBinding((LinearLayout) root);
  }
}
