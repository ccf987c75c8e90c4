/*
 * Keeps a WebView together with session and encoder objects, and pushes script text into the
 * WebView.
 */
package bridge;

import android.webkit.WebView;

public final class JsBridge {
    public final WebView webView;
    public final Object session;
    public final Object messageEncoder;
    public JsBridge(WebView webView, Object session, Object messageEncoder) {
        this.webView = webView;
        this.session = session;
        this.messageEncoder = messageEncoder;
    }
    public void sendScript(String script, String mimeType, String encoding) {
        // A null mimeType sends the string to loadUrl; otherwise loadData loads it with the given
        // type and encoding.
        if (mimeType == null) {
            webView.loadUrl(script);
        } else {
            webView.loadData(script, mimeType, encoding);
        }
    }
}
