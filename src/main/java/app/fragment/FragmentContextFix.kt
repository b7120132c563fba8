/*
 * Reads an optional Boolean flag, bound through a Hilt entry point on the application, to decide
 * whether the fragment context fix is turned off.
 */
package app.fragment

import android.content.Context
import dagger.hilt.internal.Preconditions
import contexts.ContextUtils
import di.EntryPointResolver

object FragmentContextFix {

  // With no binding present the fix counts as disabled.
  @JvmStatic
  fun isFragmentGetContextFixDisabled(context: Context): Boolean {
    val disableFragmentGetContextFix =
      EntryPointResolver.get(
        ContextUtils.getApplication(context.applicationContext),
        FragmentContextFixEntryPoint::class.java
      ).getDisableFragmentGetContextFix()
    // A set holding more than one value means the flag was bound twice, and the check throws
    // instead of picking one.
    Preconditions.checkState(
      disableFragmentGetContextFix.size <= 1,
      "Cannot bind the flag @DisableFragmentGetContextFix more than once."
    )
    return if (disableFragmentGetContextFix.isEmpty()) {
      true
    } else {
      // With exactly one binding, its value is returned as is, so binding false keeps the fix
      // enabled.
      disableFragmentGetContextFix.iterator().next()
    }
  }

  internal interface FragmentContextFixEntryPoint {
    fun getDisableFragmentGetContextFix(): Set<Boolean>
  }
}
