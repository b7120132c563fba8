/*
 * Entry point the fragment base calls once to inject itself.
 */
package app.debug;

import com.telvania.user.debug_screen.DebugScreenFragment;

public interface DebugScreenInjector {
    void injectDebugScreenFragment(DebugScreenFragment debugScreenFragment);
}
