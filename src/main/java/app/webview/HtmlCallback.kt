package app.webview

import android.webkit.ValueCallback

// Stores the HTML returned by the WebView under the page's key.
class HtmlCallback<T>(val holder: PageStore,val key:PageStore.PageKey) : ValueCallback<T>
{
    override fun onReceiveValue(html: T) {
        // The cast throws ClassCastException when the value is not a String, so T must be String
        // in practice.
        holder.pages[key.key] = html as String
    }
}
