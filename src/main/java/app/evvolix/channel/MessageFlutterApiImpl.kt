/*
 * Wraps a ChannelProvider and exposes nothing beyond that reference.
 */
package app.evvolix.channel

class MessageFlutterApiImpl(val registrar: ChannelProvider)
