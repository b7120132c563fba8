package app.storage2

/**
 * Pairs a value with a flag that is true while a newer value is being fetched.
 */
class ValueResult<T>(@JvmField val value: T, @JvmField val isLoading: Boolean)
