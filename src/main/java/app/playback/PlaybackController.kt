/*
 * Drives a Player: installs a retry policy and a listener, gates play on readiness, runs a
 * main-thread rebuffer timeout, restores a muted volume and reports state to an optional
 * EventSink.
 */
package app.playback

import android.os.Handler
import android.os.Looper
import Q.L_2
import Q.Player

class PlaybackController(val player: Player, val options: PlaybackOptions, val eventSink: EventSink?) {
  val state = PlaybackState(player)
  val handler = Handler(Looper.getMainLooper())
  val listener = PlaybackListener(this)
  /**
   * A single Runnable instance is held so that cancelTimeout removes exactly what startTimeout
   * posted.
   */
  private val timeout = Runnable { listener.u(L_2(1003)) } // 1003 = ERROR_CODE_TIMEOUT

  init {
    player.loadErrorPolicy = PlaybackRetryPolicy(options)
    player.addListener(listener)
  }

  fun play() {
    // Z(true) is called only when J() returns 3 and a first frame has been rendered; otherwise the
    // request is just recorded in playRequested.
    if (player.J() == 3 && state.firstFrameRendered) player.Z(true) else state.playRequested = true
  }

  fun startTimeout() {
    options.rebufferTimeoutMs?.let { handler.postDelayed(timeout, it) }
  }

  fun cancelTimeout() {
    handler.removeCallbacks(timeout)
  }

  fun restoreVolume() {
    if (state.muted) {
      player.g0(state.savedVolume)
      state.muted = false
    }
  }

  companion object {
    fun sendState(controller: PlaybackController) {
      val playbackState = controller.player.J()
      // Nothing is sent without an eventSink; isBuffering means J() equals 2, and isPlaying needs
      // J() equal to 3 plus playWhenReady.
      controller.eventSink?.success(
          mapOf(
              Pair("positionMs", controller.player.B()),
              Pair("durationMs", controller.player.G()),
              Pair("isBuffering", playbackState == 2),
              Pair("isPlaying", playbackState == 3 && controller.player.playWhenReady),
          ))
    }
  }
}
