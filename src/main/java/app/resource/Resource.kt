/*
 * Pairs a load status with optional data and an optional message.
 */
package app.resource

data class Resource<T>(val status: ResourceStatus, val data: T? = null, val message: String? = null)
