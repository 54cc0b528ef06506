/*
 * WebView client for the policy page whose SSL error override only calls the WebViewClient
 * default, which cancels the load that hit the error.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbevex.studio.loundbooster.PolicyActivity;

public class PolicyWebViewClient extends WebViewClient {

    final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
