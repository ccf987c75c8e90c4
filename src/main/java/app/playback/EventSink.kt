package app.playback

fun interface EventSink {
  fun b(event: Any?)
}
