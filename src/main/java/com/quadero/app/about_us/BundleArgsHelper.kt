package com.quadero.app.about_us

import android.os.Bundle

object BundleArgsHelper {
  /**
   * Helper function that ensures classloaders are set correctly before calling
   * [Bundle.containsKey].
   */
  @JvmStatic fun Bundle.containsArgument(clazz: Class<*>, key: String): Boolean {
    // Overwrites the bundle's class loader as a side effect, using the one that loaded clazz.
    classLoader = clazz.classLoader
    return containsKey(key)
  }
}
