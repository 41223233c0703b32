// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient: the chrome client the app hands to
// AgentWeb (told the page titles of its WebView).
package unnamed;

import android.webkit.WebChromeClient;

public class WebChromeBase extends WebChromeClient {
}
