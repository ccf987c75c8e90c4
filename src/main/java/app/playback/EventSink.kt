/*
 * Single-method functional interface that receives each playback event.
 */
package app.playback

fun interface EventSink {
  fun success(event: Any?)
}
