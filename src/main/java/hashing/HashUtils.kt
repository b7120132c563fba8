package hashing

/**
 * The last step of the navigation classes' hashCode, in the shape the generated code takes:
 * (result + hash) * multiplier + actionId.
 */
object HashUtils {
    @JvmStatic
    fun combine(result: Int, hash: Int, multiplier: Int, actionId: Int): Int = (result + hash) * multiplier + actionId
}
