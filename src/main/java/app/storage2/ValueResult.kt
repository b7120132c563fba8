package app.storage2

/**
 * Pairs a value with a flag; the value is present even when isSuccess is false.
 */
class ValueResult<T>(@JvmField val value: T, @JvmField val isSuccess: Boolean)
