// Stand-in for the outside logger, on java.util.logging.
package ai.grazie.utils.mpp

import java.util.logging.Logger

class MPPLogger(private val logger: Logger) {
    fun debug(message: () -> String) = logger.fine(message)
}

object LoggerFactory {
    fun create(name: String) = MPPLogger(Logger.getLogger(name))
}
