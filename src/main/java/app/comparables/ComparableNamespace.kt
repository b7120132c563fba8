/*
 * Declares an open, empty class in the comparables package for subclassing.
 */
package app.comparables

open class ComparableNamespace
