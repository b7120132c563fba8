package app.config

/**
 * A contract for objects that report a width, a height and whether they are enabled.
 */
interface Configurable {
    fun getWidth(): Int
    fun getHeight(): Int
    fun isEnabled(): Boolean
}
