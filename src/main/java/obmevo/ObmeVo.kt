/*
 * A value type with two predefined instances; instances are equal when both value and animated
 * match.
 */
package obmevo

public class ObmeVo internal constructor(
  internal val `value`: Int,
  internal val animated: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ObmeVo) return false
    return value == other.value && animated == other.animated
  }

  override fun hashCode(): Int = value * 31 + animated.hashCode()

  /**
   * `when` matches with equals, so any instance equal to Static or Animated prints that name, and
   * all others print Invalid.
   */
  override fun toString(): String = when (this) {
    Static -> "ObmeVo.Static"
    Animated -> "ObmeVo.Animated"
    else -> "Invalid"
  }

  public companion object {
    public val Static: ObmeVo = ObmeVo(2, false)

    public val Animated: ObmeVo = ObmeVo(1, true)
  }
}
