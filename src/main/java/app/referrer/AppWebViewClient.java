/*
 * Routes WebView navigation for MainActivity. Links starting with "sms" open through an
 * ACTION_VIEW intent, and every other URL is saved under "url" in the activity's preferences. When
 * a page finishes loading, the animation view is hidden, the WebView is shown and cookies are
 * flushed.
 */
package app.referrer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.broadlion.refriendme.MainActivity;

public class AppWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public AppWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true here keeps the WebView from loading the sms link itself.
        if (url != null && url.startsWith("sms")) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }

        // The stored URL lets ConfigRequest reopen the last page on a later run instead of the
        // configured one. Returning false lets the WebView load the URL normally.
        activity.preferences.edit().putString("url", url).apply();

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.animationView.setVisibility(View.INVISIBLE);
        activity.webView.setVisibility(View.VISIBLE);


        // CookieManager.flush exists only from API 21, so older devices skip writing cookies to
        // storage here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().flush();

        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Load errors are ignored
    }

}
