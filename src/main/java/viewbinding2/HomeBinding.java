/*
 * Holds direct references to the views of a home screen so callers can reach them without looking
 * them up by id. It pairs four value text views with a ConstraintLayout container each, and adds
 * an action button, amount and balance text, a top image, a ViewPager2, a counter, a welcome text
 * and three progress indicators. No inflate or bind method is present, so whoever builds the
 * binding supplies every view.
 */
package viewbinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each value text view below is followed by its own container field, and the constructor takes
   * them in the same pairs.
   */
  @NonNull
  public final TextView acreditacionIdValueTextView;

  @NonNull
  public final ConstraintLayout acreditacionIdValueTextViewContainer;

  @NonNull
  public final TextView cardIdValueTextView;

  @NonNull
  public final ConstraintLayout cardIdValueTextViewContainer;

  @NonNull
  public final TextView montoAcreditadoValueTextView;

  @NonNull
  public final ConstraintLayout montoAcreditadoValueTextViewContainer;

  @NonNull
  public final TextView rechargeProfileValueTextView;

  @NonNull
  public final ConstraintLayout rechargeProfileValueTextViewContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final TextView counterTextView;

  /**
   * Two circular indicators and one linear one; the first two share a type, as do all eight text
   * views.
   */
  @NonNull
  public final CircularProgressIndicator profileCircularProgressBar;

  @NonNull
  public final CircularProgressIndicator progressIndicatorPerfilOn;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPerfilOff;

  @NonNull
  public final TextView welcomeText;

  /**
   * Nineteen positional arguments, many of the same type; swapping two TextView or
   * ConstraintLayout arguments still compiles but binds the wrong view, so keep the order matching
   * the fields.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acreditacionIdValueTextView,
      @NonNull ConstraintLayout acreditacionIdValueTextViewContainer,
      @NonNull TextView cardIdValueTextView,
      @NonNull ConstraintLayout cardIdValueTextViewContainer,
      @NonNull TextView montoAcreditadoValueTextView,
      @NonNull ConstraintLayout montoAcreditadoValueTextViewContainer,
      @NonNull TextView rechargeProfileValueTextView,
      @NonNull ConstraintLayout rechargeProfileValueTextViewContainer,
      @NonNull Button actionButton, @NonNull TextView amountValue,
      @NonNull TextView balanceValue, @NonNull ImageView topImage,
      @NonNull ViewPager2 viewPage, @NonNull TextView counterTextView,
      @NonNull CircularProgressIndicator profileCircularProgressBar,
      @NonNull CircularProgressIndicator progressIndicatorPerfilOn,
      @NonNull LinearProgressIndicator progressIndicatorPerfilOff,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.acreditacionIdValueTextView = acreditacionIdValueTextView;
    this.acreditacionIdValueTextViewContainer = acreditacionIdValueTextViewContainer;
    this.cardIdValueTextView = cardIdValueTextView;
    this.cardIdValueTextViewContainer = cardIdValueTextViewContainer;
    this.montoAcreditadoValueTextView = montoAcreditadoValueTextView;
    this.montoAcreditadoValueTextViewContainer = montoAcreditadoValueTextViewContainer;
    this.rechargeProfileValueTextView = rechargeProfileValueTextView;
    this.rechargeProfileValueTextViewContainer = rechargeProfileValueTextViewContainer;
    this.actionButton = actionButton;
    this.amountValue = amountValue;
    this.balanceValue = balanceValue;
    this.topImage = topImage;
    this.viewPage = viewPage;
    this.counterTextView = counterTextView;
    this.profileCircularProgressBar = profileCircularProgressBar;
    this.progressIndicatorPerfilOn = progressIndicatorPerfilOn;
    this.progressIndicatorPerfilOff = progressIndicatorPerfilOff;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed first, the view the screen actually displays.
    return rootView;
  }
}
