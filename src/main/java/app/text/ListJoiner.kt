package app.text

/**
 * Combines the elements of a list into a single string using a specified separator.
 * Purpose: To join the elements of a list into a string with a given separator.
 * When to use: Use this method when you need to concatenate the elements of a list into a single string.
 * Note: The separator is only added inside the string between elements, not before or after.
 */
public object ListJoiner {
  /**
   * Combines the elements of a list into a single string using a specified separator.
   * Purpose: To join the elements of a list into a string with a given separator.
   * When to use: Use this method when you need to concatenate the elements of a list into a single string.
   * Note: The separator is only added inside the string between elements, not before or after.
   * Null elements are written as "null".
   */
  @JvmStatic
  fun join(separator: String, elements: List<Any?>): String = buildString {
    append("")
    // The separator goes before every element but the first, so join("-", listOf(1, 2, 3)) gives
    // "1-2-3". An empty list gives an empty string.
    elements.forEachIndexed { index, element ->
      if (index + 1 > 1) {
        append(separator)
      }
      append(element.toString())
    }
    append("")
  }
}
