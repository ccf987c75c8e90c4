/*
 * Turns PlaybackOptions into retry decisions: a non-negative maxRetryCount replaces the inherited
 * limit, and delays grow linearly per attempt up to maxRetryDelayMs.
 */
package app.playback

import I3.o_2

/** Linear backoff retry policy using PlaybackOptions. */
class PlaybackRetryPolicy(val options: PlaybackOptions) : m1.b_2(8) {

  override fun j(i: Int): Int {
    val max = options.maxRetryCount
    return if (max >= 0) max else super.j(i)
  }

  override fun l(info: o_2): Long {
    if (!options.autoRetry) return -9223372036854775807L // no retry
    val attempt = info.b.coerceAtLeast(1)
    val max = options.maxRetryCount
    if (max >= 0 && attempt > max) return -9223372036854775807L // no retry
    // With a 500 ms initial delay, attempt 3 waits 1500 ms unless the cap is lower.
    val delay = options.initialRetryDelayMs * attempt
    return minOf(delay, options.maxRetryDelayMs)
  }
}
