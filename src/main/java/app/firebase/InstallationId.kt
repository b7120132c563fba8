/*
 * Holds a Firebase installation ID and auth token, either possibly null.
 */
package app.firebase

data class InstallationId(val fid: String?, val authToken: String?) {
  override fun toString(): String {
    return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
  }
}
