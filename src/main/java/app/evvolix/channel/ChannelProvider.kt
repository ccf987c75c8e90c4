/*
 * Bundles the Android context, a ViewManager and a ValueConsumer for channel code.
 */
package app.evvolix.channel

import android.content.Context
import callback.ValueConsumer

class ChannelProvider(val context: Context, val manager: ViewManager, val binding: ValueConsumer)
