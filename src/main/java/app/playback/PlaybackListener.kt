/*
 * Reacts to player callbacks for one PlaybackController and keeps its shared state flags
 * (firstFrameRendered, playRequested, muted) in step with the controller's timeout and volume
 * handling. Each state or play/pause change ends with sendState. Cues and errors are turned into
 * maps and pushed through the controller's eventSink. A pending playRequested is cleared, with
 * Z(true) called on the player, only once firstFrameRendered is set. The volume is zeroed while
 * buffering before that frame and restored on ready, idle, end, error or first frame.
 */
package app.playback

import Q.L_2
import Q.P_2
import Q.e0_2

/** Handles player events for a PlaybackController. */
class PlaybackListener(val controller: PlaybackController) : P_2 {
  /**
   * Playing stopping cancels the timeout only when J() does not report 2 (buffering), so a stop
   * while buffering keeps its timeout running; the state is sent either way.
   */
  override fun N(isPlaying: Boolean) {
    // 2 = buffering
    if (!isPlaying && controller.player.J() != 2) {
      controller.cancelTimeout()
    }
    PlaybackController.sendState(controller)
  }

  /**
   * Handles state codes 1 to 4; any other code changes no flags but still sends the state.
   */
  override fun p(playbackState: Int) {
    val state = controller.state
    when (playbackState) {
      3 -> { // ready
        // Before the first frame, ready only starts the timeout; A later cancels it, restores the
        // volume and handles the pending request.
        if (state.firstFrameRendered) {
          controller.restoreVolume()
          if (state.playRequested && state.firstFrameRendered) {
            state.playRequested = false
            controller.player.Z(true)
          }
        } else {
          controller.startTimeout()
        }
      }
      1 -> { // idle
        // Clearing the flag makes a later ready wait again for a new first frame before acting on
        // playRequested.
        state.firstFrameRendered = false
        controller.cancelTimeout()
        controller.restoreVolume()
      }
      4 -> { // ended
        // Dropping the request keeps a later ready or first frame from calling Z(true) again.
        state.playRequested = false
        controller.cancelTimeout()
        controller.restoreVolume()
      }
      2 -> { // buffering
        if (!state.firstFrameRendered && state.playRequested) {
          // Mute while buffering before the first frame, remembering the volume.
          if (!state.muted) {
            val player = state.player
            player.m0()
            // The muted flag stops a second buffering event from overwriting savedVolume after
            // g0(0.0f) has already run.
            state.savedVolume = player.f0
            player.g0(0.0f)
            state.muted = true
          }
        }
      }
    }
    PlaybackController.sendState(controller)
  }

  override fun w(cueGroup: S.c_2) {
    // Cue conversion and the eventSink call happen inside the block posted to the controller's
    // handler.
    controller.handler.post {
      val trackInfo = TrackInfoBuilder.buildTrackInfo(controller.player)
      val cues =
          cueGroup.a
              .orEmpty()
              .mapNotNull { cue: S.b_2 ->
                val start = (cue.G ?: return@mapNotNull null).toDouble()
                val end = (cue.K ?: return@mapNotNull null).toDouble()
                mapOf(
                    Pair("startTime", start),
                    Pair("endTime", end),
                    Pair("text", cue.E?.toString().orEmpty()),
                )
              }
      // Nothing is sent when no subtitle language is active; otherwise one cue from 1.0 to 2.5 is
      // sent as language plus cue list [{startTime 1.0, endTime 2.5, text}].
      trackInfo
          .activeSubtitleLanguage()
          ?.let { controller.eventSink?.success(mapOf(Pair("language", it), Pair("cue", cues))) }
    }
  }

  /**
   * The first frame ends the pre-frame timeout and muting, then applies any play request that
   * buffering or ready left pending.
   */
  override fun A() {
    controller.state.firstFrameRendered = true
    controller.cancelTimeout()
    controller.restoreVolume()

    val state = controller.state
    if (state.playRequested && state.firstFrameRendered) {
      state.playRequested = false
      controller.player.Z(true)
    }
  }

  override fun f(tracks: e0_2) {
    controller.handler.post { TrackInfoBuilder.buildTrackInfo(controller.player) }
  }

  /**
   * An error is reported only when an eventSink exists, but the timeout, play request and volume
   * are reset in every case.
   */
  override fun u(error: L_2) {
    val eventSink = controller.eventSink
    if (eventSink != null) {
      // Negative values from B() and G() are clamped to 0.
      val position = controller.player.B().coerceAtLeast(0L)
      val duration = controller.player.G().coerceAtLeast(0L)
      // Each listed code maps to a fixed name; for example 2001 gives
      // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, any code of 1,000,000 or more gives "custom error
      // code", and an unlisted value such as 999 gives "invalid error code".
      val errorData =
          mapOf(
              Pair("positionMs", position),
              Pair("durationMs", duration),
              Pair("isBuffering", false),
              Pair("isPlaying", false),
              Pair(
                  "error",
                  when (error.a) {
                        -100 -> "ERROR_CODE_DISCONNECTED"
                        -6 -> "ERROR_CODE_NOT_SUPPORTED"
                        -4 -> "ERROR_CODE_PERMISSION_DENIED"
                        -3 -> "ERROR_CODE_BAD_VALUE"
                        -2 -> "ERROR_CODE_INVALID_STATE"
                        7_000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                        7_001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                        -110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
                        -109 -> "ERROR_CODE_END_OF_PLAYLIST"
                        -108 -> "ERROR_CODE_SETUP_REQUIRED"
                        -107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"
                        -106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
                        -105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
                        -104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
                        -103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
                        -102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
                        1_000 -> "ERROR_CODE_UNSPECIFIED"
                        1_001 -> "ERROR_CODE_REMOTE_ERROR"
                        1_002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                        1_003 -> "ERROR_CODE_TIMEOUT"
                        1_004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                        2_000 -> "ERROR_CODE_IO_UNSPECIFIED"
                        2_001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                        2_002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                        2_003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                        2_004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                        2_005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                        2_006 -> "ERROR_CODE_IO_NO_PERMISSION"
                        2_007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                        2_008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                        3_001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                        3_002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                        3_003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                        3_004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                        4_001 -> "ERROR_CODE_DECODER_INIT_FAILED"
                        4_002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
                        4_003 -> "ERROR_CODE_DECODING_FAILED"
                        4_004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                        4_005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                        4_006 -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
                        5_001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                        5_002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                        5_003 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
                        5_004 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
                        6_000 -> "ERROR_CODE_DRM_UNSPECIFIED"
                        6_001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                        6_002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                        6_003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
                        6_004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                        6_005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                        6_006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                        6_007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                        6_008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                        in 1_000_000..Int.MAX_VALUE -> "custom error code"
                        else -> "invalid error code"
                      },
              ),
          )
      eventSink.success(errorData)
    }
    controller.cancelTimeout()
    controller.state.playRequested = false
    controller.restoreVolume()
  }
}
