package app.event

/**
 * One message on the app's EventBus: what happened (action) and its payload (msg).
 */
class MessageEvent(val action: String, val msg: Any?)
