// Stand-in for AgentWeb's com.just.agentweb.WebViewClient: the page client the app hands to
// AgentWeb (which calls it for the pages it loads in its WebView).
package unnamed;

import android.webkit.WebViewClient;

public class WebViewClientBase extends WebViewClient {
}
