/*
 * Chooses a provider once at initialization: the LocaleList-based one on Android N and later, the
 * system one before that.
 */
package locale.compat

import android.os.Build
import locale.SystemLocaleProvider

object LocaleProviders {
    val provider: LocaleProvider = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) AndroidLocaleProvider() else SystemLocaleProvider()
}
