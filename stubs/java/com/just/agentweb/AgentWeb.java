// Stand-in for AgentWeb 4.x (com.just.agentweb.AgentWeb), with the builder calls the
// app makes: builds a WebView with a progress line into the given parent, hands its pages to the app's
// clients, asks before a link leaves for another app, loads the URL; back keys go back in the
// page history; the life cycle's onDestroy tears the WebView down.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.net.URISyntaxException;

public class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        // Only JavaScript and DOM storage are switched on here, while the library's default
        // settings set up many more WebView options.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            indicator = null;
        }
        webView.setWebViewClient(new PageClient(b));
        webView.setWebChromeClient(new ChromeClient(b.chromeClient));
        b.parent.addView(frame, b.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** A back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public class WebLifeCycle {
        public void onDestroy() {
            webView.stopLoading();
            if (frame.getParent() instanceof ViewGroup) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            webView.setWebChromeClient(null);
            webView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The view group the web view is added to. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            builder = new CommonBuilder(activity, parent, layoutParams);
        }

        /** A thin progress line over the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            builder.useIndicator = true;
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        WebChromeClient chromeClient;
        WebViewClient webViewClient;
        boolean interceptUnknownUrl;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** The library's client helper; this stand-in has none. */
        public CommonBuilder closeWebViewClientHelper() {
            return this;
        }

        /** The JavaScript bridge checks; the app adds no bridge. */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** A link no app can open is not loaded. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL. */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url == null ? "" : url);
            return agentWeb;
        }
    }

    /** Web pages go to the app's client; links for other apps are asked about first. */
    private class PageClient extends WebViewClient {
        private final CommonBuilder b;

        PageClient(CommonBuilder b) {
            this.b = b;
        }

        /**
         * Only this request overload is overridden, and WebView calls it from API 24 on; below
         * that the String overload runs, so there every link loads in the page and the app's
         * client is not asked.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return b.webViewClient != null && b.webViewClient.shouldOverrideUrlLoading(view, request);
            }
            openOther(uri.toString());
            return true;
        }

        /**
         * Only page start, page finish and URL loading reach the app's client here, while the
         * library passes every WebViewClient callback on to it; errors and the rest are not
         * forwarded.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (b.webViewClient != null) {
                b.webViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (b.webViewClient != null) {
                b.webViewClient.onPageFinished(view, url);
            }
        }

        private void openOther(String url) {
            final Intent intent;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return;
            }
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                if (!b.interceptUnknownUrl) {
                    webView.loadUrl(url);
                }
                return;
            }
            if (b.openOtherPageWays != DefaultWebClient.OpenOtherPageWays.ASK) {
                start(intent);
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage("Leave this page and open it in another app?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            start(intent);
                        }
                    })
                    .show();
        }

        private void start(Intent intent) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Progress moves the indicator; titles go to the app's chrome client. */
    private class ChromeClient extends WebChromeClient {
        /**
         * Only progress and titles reach the app's chrome client, while the library passes its
         * other callbacks on as well, such as file choosers and JavaScript dialogs.
         */
        private final WebChromeClient client;

        ChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if (client != null) {
                client.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (client != null) {
                client.onReceivedTitle(view, title);
            }
        }
    }
}
