/*
 * Opens the app's privacy policy page in a WebView inside a titled activity.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixvivex.taxiriel.R;

import base.BaseActivity;

public class PrivacyPolicyWebActivity extends BaseActivity {
    @Override
    public final int getTitleRes() {
        return R.string.privacy_policy_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_privacy_policy_web;
    }

    private final String APP_URL = "https://policy.example/privacy.html";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain web_view. JavaScript is turned on before loadUrl so the page's
        // scripts run from the first load; the SuppressLint annotation only silences the lint
        // warning for this call.
        WebView mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(APP_URL);
    }
}
