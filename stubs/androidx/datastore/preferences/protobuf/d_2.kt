// Stand-in for the Flutter plugin's generated proxy-API error reporting.
package androidx.datastore.preferences.protobuf

import android.util.Log
import app.evvolix.channel.FlutterError
import callback.ValueConsumer

object d_2 {
    @JvmStatic
    fun u(code: String, message: String?, details: Any?, className: String, binding: ValueConsumer) =
        v(FlutterError(code, message, details), className, binding)

    @JvmStatic
    fun v(error: FlutterError, className: String, binding: ValueConsumer) {
        Log.e("PigeonProxyApi", "Failed to create new Dart proxy instance of $className", error)
        binding.accept(error)
    }
}
