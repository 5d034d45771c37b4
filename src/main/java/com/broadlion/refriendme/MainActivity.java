/*
 * Builds a full-screen FrameLayout with a WebView that starts invisible under a centred
 * ProgressBar, then passes this activity and a new ConversionCallback to f.a.a.d_2.a. The public
 * fields are left for that callback and for the tests to read and fill. extraParams holds
 * key-value pairs, and appendExtras turns them into query parameters on a URL. preferences is the
 * activity's private store.
 */
package com.broadlion.refriendme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.referrer.ConversionCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    /**
     * getPreferences gives a store private to this activity; the tests read a "url" entry from it
     * to see which page was saved.
     */
    public SharedPreferences preferences;
    public WebView webView;
    public ProgressBar animationView;
    /**
     * There are ten names here, and the tests expect the landing URL's query to carry them in this
     * same order.
     */
    public final String[] encodedKeys = {"source", "sub1", "status", "publisher", "sub2", "sub3", "sub4", "creative",
            "campaign", "deeplink_path"};
    public final String encodedConfigUrl = "http://localhost:8080/config";
    public final int decodeKey = 10;
    /**
     * appendExtras appends these pairs in list order. value is not final, so an entry can be
     * changed in place without moving it in the list.
     */
    public final List<ExtraParam> extraParams = new ArrayList<>();

    public class ExtraParam {
        public final String key;
        public String value;

        public ExtraParam(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public String appendExtras(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (ExtraParam param : extraParams) {
            builder.appendQueryParameter(param.key, param.value);
        }
        return builder.build().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getPreferences(MODE_PRIVATE);
        webView = new WebView(this);
        // The WebView stays hidden and the spinner shows; the tests expect the two to swap only
        // after a page has finished loading.
        webView.setVisibility(View.INVISIBLE);
        animationView = new ProgressBar(this);
        FrameLayout layout = new FrameLayout(this);
        layout.addView(webView);
        // The spinner is added after the WebView, so the FrameLayout draws it on top. WRAP_CONTENT
        // with Gravity.CENTER keeps it small and in the middle.
        layout.addView(animationView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
        // This runs last, after setContentView, so the activity handed to the callback already has
        // all its fields set.
        f.a.a.d_2.a(this, new ConversionCallback(this));
    }
}
