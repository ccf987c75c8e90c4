/*
 * Holds the selected subtitle language, or null when none is known.
 */
package app.playback

class TrackInfo(val subtitleLanguage: String?) {
  fun activeSubtitleLanguage(): String? = subtitleLanguage
}
