package app.playback

/**
 * Configurable playback options.
 */
data class PlaybackOptions(
  val maxRetryCount: Int,
  val initialRetryDelayMs: Long,
  val maxRetryDelayMs: Long,
  val autoRetry: Boolean,
  val rebufferTimeoutMs: Long?,
)
