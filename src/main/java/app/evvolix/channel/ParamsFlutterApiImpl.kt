/*
 * Keeps a ChannelProvider reference and declares no behavior of its own.
 */
package app.evvolix.channel

class ParamsFlutterApiImpl(val registrar: ChannelProvider)
