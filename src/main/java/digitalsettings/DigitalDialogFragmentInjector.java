package digitalsettings;

import com.quadero.subedigital.common.settings.DigitalPreferencesFragment;

/**
 * The fragment component implements this, because lannovex.BaseDigitalPreferencesFragment.inject()
 * casts to it.
 */
public interface DigitalDialogFragmentInjector {
  void injectDigitalPreferencesFragment(DigitalPreferencesFragment fragment);
}
