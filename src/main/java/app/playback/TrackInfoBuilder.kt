/*
 * Picks the language of the first selected track of type 3, or null if there is none.
 */
package app.playback

import Q.Player

object TrackInfoBuilder {
  // 3 = text track
  fun buildTrackInfo(player: Player): TrackInfo =
      TrackInfo(player.tracks.a.firstOrNull { it.type == 3 && it.selected }?.language)
}
