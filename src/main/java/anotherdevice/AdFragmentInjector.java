package anotherdevice;

import com.quadero.subedigital.onanotherdevice.OnAnotherDeviceNoAccessFragment;

/**
 * The fragment component implements this, because screens.GeneralErrorFragment.inject() casts to it.
 */
public interface AdFragmentInjector {
  void injectOnAnotherDeviceNoAccessFragment(OnAnotherDeviceNoAccessFragment fragment);
}
