package base;

import com.quadero.subedigital.trippayment.ui.TripResultFragment;

/**
 * The fragment component implements this, because BaseScreenFragment.inject() casts to it.
 */
public interface TripResultFragmentInjector {
  void injectTripResultFragment(TripResultFragment fragment);
}
