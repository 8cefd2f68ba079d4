/*
 * Full-screen WebView with JavaScript on. It loads the URL from EXTRA_PAY_URL and sends, as extra
 * HTTP headers, every string in the Browser.EXTRA_HEADERS bundle of the launching intent.
 */
package com.amazon.android.apay.commonlibrary.browsinglib.browsing;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Browser;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the pay URL in a WebView, loaded with the SDK headers.
 */
public class BrowsingActivity extends Activity {
    public static final String EXTRA_PAY_URL = "PAY_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Requires the headers bundle, since keySet is called on it directly;
        // BrowsingExperience.start is what adds it.
        Bundle headerBundle = getIntent().getBundleExtra(Browser.EXTRA_HEADERS);
        Map<String, String> headers = new HashMap<>();
        for (String name : headerBundle.keySet()) {
            headers.put(name, headerBundle.getString(name));
        }
        webView.loadUrl(getIntent().getStringExtra(EXTRA_PAY_URL), headers);
    }
}
