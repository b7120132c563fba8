/*
 * An ErrorInfo with no data, so CardFragment shows its no-connection text.
 */
package app.livedata

class OfflineError: ErrorInfo
