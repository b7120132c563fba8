/*
 * Singleton key used to look up a String value in CreationExtras.
 */
package viewmodel2

import extras.CreationExtras

object DefaultStringKey : CreationExtras.Key<String>
