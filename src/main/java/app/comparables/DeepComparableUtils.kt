/*
 * Declares an open, member-less class extending ExtendedComparableUtils, an empty ComparableUtils
 * subclass.
 */
package app.comparables

open class DeepComparableUtils : ExtendedComparableUtils()
