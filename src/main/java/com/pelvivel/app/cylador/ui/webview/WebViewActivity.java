/*
 * Shows a URL in a WebView under a toolbar with a back button and a title. Callers use start,
 * which packs the title and URL into Intent extras, and onCreate reads them back. onCreate also
 * sets up the lazily built binding, creates the WebView in code and loads the URL. The back key
 * walks the WebView's history before leaving the screen, and onDestroy clears the WebView field
 * that onKeyDown reads.
 */
package com.pelvivel.app.cylador.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Checkable;

import app.annotation.UseImmersionBar;
import app.ext.ViewExtKt;
import app.ui.BaseActivity;
import app.ui2.LinearTextBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import util.PathUtils;

@UseImmersionBar
public final class WebViewActivity extends BaseActivity {

    public WebView webView;
    /**
     * Inflation happens on the first getBinding call; every later call returns the same binding,
     * so all references in onCreate share one view tree.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this));
    public final LinearTextBinding getBinding() {
        return (LinearTextBinding) binding.getValue();
    }

    /**
     * The URL must be non-null; a null title is passed through and shows as empty text in the
     * toolbar.
     */
    public static final void start(Context context, String title, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("params:title", title);
        intent.putExtra("params:url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        PathUtils.setStatusBar(this, true, false, 2);

        String title = getIntent().getStringExtra("params:title");
        String url = getIntent().getStringExtra("params:url");

        // backBtn
        View backBtn = getBinding().image;
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last click time is stored per view through ViewExtKt. For example, a second
                // tap 200 ms after the first gives a gap of 200, which is not above 300, so it is
                // ignored.
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated clicks within 300 ms
                if (currentTimeMillis - ViewExtKt.getLastClickTime(backBtn) > 300L || backBtn instanceof Checkable) {
                    ViewExtKt.setLastClickTime(backBtn, currentTimeMillis);
                    finish();
                }
            }
        });

        // title
        getBinding().text.setText(title);

        // web view
        webView = new WebView(this);
        // The WebView is appended as the last child of the binding root and fills it with
        // MATCH_PARENT in both directions.
        getBinding().root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVerticalScrollbarOverlay(true);
            // Some older WebView versions register interfaces under these names on their own;
            // removing them keeps page scripts from reaching them.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.getSettings().setSavePassword(false);
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "settings");
            settings.setJavaScriptEnabled(true);
            settings.setSaveFormData(false);
            settings.setSavePassword(false);
            settings.setSupportZoom(false);
            // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Back goes to the previous page while the WebView has history
        // and reports the event as handled. With no history, or after onDestroy has cleared the
        // field, the key falls through to the default Activity handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        } else if (this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        } else {
            WebView webView = this.webView;
            if (webView == null) {
                return true;
            }
            webView.goBack();
            return true;
        }
    }
}
