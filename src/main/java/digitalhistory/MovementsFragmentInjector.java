package digitalhistory;

import com.quadero.subedigital.movements.ui.history.ListTripsFragment;

/**
 * The fragment component implements this, because TripsBaseFragment.inject() casts to it.
 */
public interface MovementsFragmentInjector {
  void injectListTripsFragment(ListTripsFragment fragment);
}
