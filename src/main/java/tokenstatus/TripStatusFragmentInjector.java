package tokenstatus;

import com.quadero.subedigital.status.ui.DraviTraStatusFragment;

/**
 * The fragment component implements this, because Hilt_DraviTraStatusFragment.inject() casts to it.
 */
public interface TripStatusFragmentInjector {
  void injectDraviTraStatusFragment(DraviTraStatusFragment fragment);
}
