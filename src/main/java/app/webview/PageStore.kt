/*
 * A plain map from page key to HTML text, with PageKey as a one-field key holder.
 */
package app.webview

/**
 * Keeps the HTML that HtmlCallback receives from the WebView, by page key.
 */
class PageStore {
    val pages: MutableMap<String, String> = HashMap()

    class PageKey(val key: String)
}
