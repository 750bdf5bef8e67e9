/*
 * An activity that shows one url in a WebView with JavaScript and DOM storage on, keeps navigation
 * inside the view and copies each page title into its header. The back key steps back through page
 * history before closing, while the back icon closes at once.
 */
package com.evnora.playlet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.evnora.playlet.R

/**
 * Web page screen (H5 banners, inbox links, push and TurboLink pages): loads the url; back walks the page history.
 */
class WebViewMainActivity : AppCompatActivity() {

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewMainActivity::class.java).putExtra(KEY_URL, url)
            // Starting from a context that is not an activity, such as the application, needs the
            // new-task flag, or startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_main)
        val title = findViewById<TextView>(R.id.tv_title)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient makes links load in this WebView instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                title.text = pageTitle
            }
        }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }
}
