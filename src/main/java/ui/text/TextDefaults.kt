/*
 * Exposes one shared ConfigValue, made from 1008, as a static field for Java callers.
 */
package ui.text

import ui.config.ConfigValue

@JvmField
val TextDefaultValue: ConfigValue = ConfigValue(1008)
