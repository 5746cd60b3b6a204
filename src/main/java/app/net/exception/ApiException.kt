package app.net.exception

/**
 * A failed call: the server's code and message, or a local code for network and parse errors.
 */
class ApiException(val code: Int, override val message: String) : RuntimeException(message)
