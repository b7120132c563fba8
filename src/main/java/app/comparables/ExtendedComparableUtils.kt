/*
 * Declares an open subclass of ComparableUtils that adds no members of its own.
 */
package app.comparables

open class ExtendedComparableUtils : ComparableUtils()
