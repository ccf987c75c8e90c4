/*
 * Mutable flags and the saved volume shared by PlaybackController; the volume starts at 1.
 */
package app.playback

import Q.Player

class PlaybackState(val player: Player) {
  var firstFrameRendered = false
  var playRequested = false
  var muted = false
  var savedVolume = 1f
}
