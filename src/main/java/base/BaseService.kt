package base

/**
 * Listener slots of a connection service: connection events (connectListener) and received
 * bytes (stateListener).
 */
open class BaseService {
    var connectListener: Any? = null
    var stateListener: Any? = null

    val listener: Any? get() = connectListener
    val dataListener: Any? get() = stateListener
}
