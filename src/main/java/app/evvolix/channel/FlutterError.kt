/*
 * A Throwable that carries an error code, an optional message and arbitrary details.
 */
package app.evvolix.channel

class FlutterError(val code: String, override val message: String?, val details: Any?) : Throwable()
