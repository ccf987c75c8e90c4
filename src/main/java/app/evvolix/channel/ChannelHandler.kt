/*
 * Serves as both a message handler and a reply handler, with the integer kind fixed at
 * construction choosing the branch in each. For an incoming message, it takes the identifier and
 * passes a Params in FILL_PARENT mode, or a new FrameLayout, to registrar.manager.attach. It then
 * answers with a one-element success list or a three-element error list. For a reply to an
 * outbound call, it passes a connection failure or a decoded FlutterError to d_2, with a type
 * label and the provider's binding.
 */
package app.evvolix.channel

import android.util.Log
import android.widget.FrameLayout
import channel.Reply
import messaging.MessageHandler
import messaging.ReplyHandler
import params.ParamsMode

/**
 * The kind and the target must match: for messages, kind 1 needs a ParamsFlutterApiImpl and other
 * kinds need a MessageFlutterApiImpl, and every onReply branch needs a ChannelProvider. A mismatch
 * throws ClassCastException at the cast inside the branch, not at construction.
 */
class ChannelHandler(val kind: Int, val target: Any) : MessageHandler, ReplyHandler {
    override fun handleMessage(message: Any?, reply: Reply) {
        // Only kind 1 gets its own branch here, and every other value builds a FrameLayout.
        when (kind) {
            1 -> {
                val api = target as ParamsFlutterApiImpl
                // The message must be a list whose first element is a Long. These casts sit
                // outside the try, so a message of another shape throws out of handleMessage
                // instead of being encoded into the reply.
                val argsArray = message as List<Any?>
                val pigeonIdentifierArg = argsArray[0] as Long
                var wrappedResult: List<Any?>
                try {
                    val params = Params()
                    params.mode = ParamsMode.FILL_PARENT
                    api.registrar.manager.attach(pigeonIdentifierArg, params)
                    // A single null element marks success, while the error paths build three
                    // elements. This is the same length difference that onReply checks with
                    // reply.size > 1.
                    wrappedResult = listOf<Any?>(null)
                } catch (exception: Throwable) {
                    // Any Throwable is caught, so a failure in attach still produces a reply. A
                    // FlutterError keeps its own code, message and details.
                    wrappedResult = if (exception is FlutterError) {
                        listOf<Any?>(exception.code, exception.message, exception.details)
                    } else {
                        // For other throwables, the triple comes from the runtime class. For
                        // example, IllegalStateException("busy") with no cause gives
                        // ["IllegalStateException", "java.lang.IllegalStateException: busy",
                        // "Cause: null, Stacktrace: " followed by the trace].
                        listOf<Any?>(exception::class.java.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                    }
                }
                reply.send(wrappedResult)
                return
            }
            else -> {
                // Follows the kind 1 branch step for step, and error encoding is identical. Only
                // the api type and the object passed to attach differ.
                val api = target as MessageFlutterApiImpl
                val argsArray = message as List<Any?>
                val pigeonIdentifierArg = argsArray[0] as Long
                var wrappedResult: List<Any?>
                try {
                    // The new FrameLayout is attached under the identifier taken from the message.
                    val frameLayout = FrameLayout(api.registrar.context)
                    api.registrar.manager.attach(pigeonIdentifierArg, frameLayout)
                    wrappedResult = listOf<Any?>(null)
                } catch (exception: Throwable) {
                    wrappedResult = if (exception is FlutterError) {
                        listOf<Any?>(exception.code, exception.message, exception.details)
                    } else {
                        listOf<Any?>(exception::class.java.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                    }
                }
                reply.send(wrappedResult)
                return
            }
        }
    }


    /**
     * Every branch follows the same steps. An answer that is not a list goes to d_2.u, and a list
     * longer than one element is read as an error triple and goes to d_2.v. Anything else returns
     * without further action.
     */
    override fun onReply(reply: Any?) {
        // Kinds 0, 2 and 4 through 10 have their own branches. Kinds 1, 3 and any other value
        // reach the final ViewGroup branch.
        when (kind) {
            0 -> {
                val provider = target as ChannelProvider
                // A reply that is not a list, including null, counts as a failed connection. It is
                // passed on with the code "channel-error", a message naming the channel, empty
                // details, the type label and the binding.
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.ContentProgressProvider.pigeon_newInstance'.", "", "ContentProgressProvider", provider.binding)
                    return
                }
                // A one-element list such as [null] is the success shape and is ignored. A longer
                // list is read as code, message and details, so ["E1", "bad id", null] becomes
                // FlutterError("E1", "bad id", null).
                if (reply.size > 1) {
                    // The first two entries are cast to String and the third to String?, so a null
                    // code or message throws at this cast.
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "ContentProgressProvider", provider.binding)
                }
                return
            }
            2 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.FrameLayout.pigeon_newInstance'.", "", "FrameLayout", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "FrameLayout", provider.binding)
                }
                return
            }
            // This branch and those up to kind 10 repeat branch 0, changing only the channel
            // string and the type label given to d_2.
            4 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.ImaSdkFactory.pigeon_newInstance'.", "", "ImaSdkFactory", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "ImaSdkFactory", provider.binding)
                }
                return
            }
            5 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.ImaSdkSettings.pigeon_newInstance'.", "", "ImaSdkSettings", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "ImaSdkSettings", provider.binding)
                }
                return
            }
            6 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.MediaPlayer.pigeon_newInstance'.", "", "MediaPlayer", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "MediaPlayer", provider.binding)
                }
                return
            }
            7 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.UniversalAdId.pigeon_newInstance'.", "", "UniversalAdId", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "UniversalAdId", provider.binding)
                }
                return
            }
            8 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.VideoAdPlayerCallback.pigeon_newInstance'.", "", "VideoAdPlayerCallback", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "VideoAdPlayerCallback", provider.binding)
                }
                return
            }
            9 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.VideoProgressUpdate.pigeon_newInstance'.", "", "VideoProgressUpdate", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "VideoProgressUpdate", provider.binding)
                }
                return
            }
            10 -> {
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.View.pigeon_newInstance'.", "", "View", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "View", provider.binding)
                }
                return
            }
            else -> {
                // Covers every kind without its own branch, and reports under the ViewGroup
                // channel and label.
                val provider = target as ChannelProvider
                if (reply !is List<*>) {
                    androidx.datastore.preferences.protobuf.d_2.u("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.interactive_media_ads.ViewGroup.pigeon_newInstance'.", "", "ViewGroup", provider.binding)
                    return
                }
                if (reply.size > 1) {
                    // As in the other branches, only lists longer than one element reach d_2.v,
                    // and the ViewGroup label marks the type the error belongs to.
                    androidx.datastore.preferences.protobuf.d_2.v(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?), "ViewGroup", provider.binding)
                }
                return
            }
        }
    }
}
