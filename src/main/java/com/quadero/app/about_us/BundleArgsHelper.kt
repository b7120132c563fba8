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

  /**
   * The same check in the form that the generated Args classes call it: the bundle, its name (for messages),
   * the class whose loader reads it and the key.
   */
  @JvmStatic fun containsArgument(bundle: Bundle, name: String, clazz: Class<*>, key: String): Boolean =
    bundle.containsArgument(clazz, key)
}
