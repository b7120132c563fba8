/*
 * Singleton action that only writes a verbose log entry when invoked.
 */
package tripstatus

import app.logging.Logger2 as Logger

object LogMustCreateCardLambda : () -> Unit {
            override fun invoke() {
                Logger.verbose("must create card")
            }
        }
