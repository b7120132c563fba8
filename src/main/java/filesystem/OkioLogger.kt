/*
 * OkioLogger holds one shared java.util.logging Logger named "okio.Okio".
 */
package filesystem

import java.util.logging.Logger

object OkioLogger {
  private val okioLogger: Logger = Logger.getLogger("okio.Okio")
  val logger get() = okioLogger
}
