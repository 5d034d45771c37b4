/*
 * Robolectric tests that start the app through its launcher intent and check several things
 * against a local config server on port 8080. They check which URL the WebView loads and the push
 * tags left in h2.tags. They also check how the WebViewClient treats links, and how
 * ConfigRequest.j turns headers into a cache entry and decodes text. The last test calls the
 * install-referrer proxy. Launch.start and Launch.loaded drive each launch, and each test gets its
 * own server.
 */
package com.broadlion.refriendme;

import static com.broadlion.refriendme.Launch.loaded;
import static com.broadlion.refriendme.Launch.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import app.referrer.ConversionCallback;

import com.sun.net.httpserver.HttpServer;

import e.b.c.b;
import e.b.c.l;
import e.b.c.w.ConfigRequest;
import e.e.a.b.a.ReferrerService;
import e.f.h2;

import f.a.a.g_2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ConfigServer;
import standin.ReferrerStore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String LANDING = "http://localhost:8080/landing";
    HttpServer server;

    /**
     * Each test gets a fresh server on port 8080, the port in encodedConfigUrl, and it answers
     * every path with LANDING.
     */
    @Before
    public void serve() throws Exception {
        server = ConfigServer.start(8080, LANDING);
    }

    /**
     * stop(0) frees the port at once, so the next test can bind it again.
     */
    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void launchShowsLoadingViewOverHiddenWebView() throws Exception {
        MainActivity activity = start(null);
        assertEquals(View.VISIBLE, activity.animationView.getVisibility());
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void attributionBecomesPushTagsAndLandingPageParams() throws Exception {
        String query = "source=adnet&sub1=a&status=non_organic&publisher=&sub2=&sub3=&sub4=&creative=banner&campaign=spring&deeplink_path=";
        // %24 decodes to $, so the link carries $3p, ~creative_name, ~campaign and sub1. The
        // expected query has them as source, creative, campaign and sub1, with status non_organic
        // and the remaining keys empty.
        assertEquals(LANDING + "?" + query, loaded(start("example://open?%243p=adnet&~creative_name=banner&~campaign=spring&sub1=a")));
        // Every pair in the landing query must also be a push tag with the same value, including
        // the empty ones.
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            assertEquals(keyValue[1], h2.tags.getString(keyValue[0]));
        }
    }

    @Test
    public void laterLaunchGetsConfigFromDiskCache() throws Exception {
        String landing = loaded(start(null));
        // The first launch fetched and cached the config. With the server now stopped, the second
        // launch must load the same landing URL from the disk cache.
        server.stop(0);
        assertEquals(landing, loaded(start(null)));
    }

    @Test
    public void conversionWithoutThirdPartyIsOrganicAndErrorDoesNothing() throws Exception {
        MainActivity activity = start(null);
        // Index 2 holds the status key, and a launch with no link data gives it the value organic.
        assertEquals("organic", activity.extraParams.get(2).value);
        // A call that carries an error must leave the list at ten entries and must not set the
        // source tag, which stays empty from the launch.
        new ConversionCallback(activity).a(new JSONObject().put("$3p", "adnet"), new g_2());
        assertEquals(10, activity.extraParams.size());
        assertEquals("", h2.tags.getString("source"));
    }

    @Test
    public void webViewClientOpensSmsSavesOtherLinksAndShowsFinishedPage() throws Exception {
        MainActivity activity = start(null);
        loaded(activity);
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The client handles sms: URLs itself: it returns true, starts an ACTION_VIEW intent with
        // the same data and saves no "url" preference.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "sms:+100"));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:+100", sms.getDataString());
        assertNull(activity.preferences.getString("url", null));

        // Other URLs are left to the WebView. onPageFinished swaps the spinner for the page, and
        // the next launch loads the saved URL.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "http://localhost:8080/next"));
        client.onPageFinished(activity.webView, "http://localhost:8080/next");
        assertEquals(View.INVISIBLE, activity.animationView.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("http://localhost:8080/next", loaded(start(null)));
    }

    /**
     * Headers come as name, value, name, value, and the response body is empty. j parses the
     * response, and the method returns its cache entry, which is null when the response is not to
     * be cached.
     */
    static b.a entry(String... headers) {
        Map<String, List<String>> headerList = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            headerList.put(headers[i], List.of(headers[i + 1]));
        }
        return new ConfigRequest(0, LANDING, null, null).j(new l(new byte[0], headerList)).b;
    }

    @Test
    public void configCacheEntryFollowsHeaders() {
        long now = System.currentTimeMillis();
        b.a entry = entry("Cache-Control", "max-age=60, stale-while-revalidate=30", "ETag", "v1");
        // max-age=60 puts the soft expiry f about 60000 ms after now, within 1000 ms.
        // stale-while-revalidate=30 then adds 30000 ms to give the hard expiry e.
        assertEquals(60000, entry.f - now, 1000);
        assertEquals(entry.f + 30000, entry.e);
        assertEquals("v1", entry.b);
        // The lower-case header name still matches. must-revalidate removes the stale window, so e
        // equals f.
        entry = entry("cache-control", "max-age=60, must-revalidate");
        assertEquals(entry.f, entry.e);
        assertNull(entry("Cache-Control", "no-store"));
        // Without Cache-Control, Expires minus Date gives a one-hour lifetime counted from now,
        // and it is used for both expiries.
        entry = entry("Date", "Wed, 16 Dec 2026 08:00:00 GMT", "Expires", "Wed, 16 Dec 2026 09:00:00 GMT");
        assertEquals(3600000, entry.e - now, 1000);
        assertEquals(entry.e, entry.f);
    }

    @Test
    public void configTextUsesCharsetOfContentType() {
        byte[] body = "é".getBytes(StandardCharsets.UTF_8);
        ConfigRequest request = new ConfigRequest(0, LANDING, null, null);
        assertEquals("é", request.j(new l(body, Map.of("Content-Type", List.of("text/plain; charset=utf-8")))).a);
        // With no Content-Type the charset falls back to ISO-8859-1, so the two UTF-8 bytes of é
        // come back as two characters.
        assertEquals("Ã©", request.j(new l(body, Map.of())).a);
    }

    @Test
    public void serviceProxyGetsInstallReferrerFromStore() throws Exception {
        Bundle request = new Bundle();
        request.putString("package_name", "com.broadlion.refriendme");
        ReferrerService store = new ReferrerStore("com.broadlion.refriendme", "utm_source=adnet");
        // ServiceProxy sends the request Bundle through the store's binder. install_referrer comes
        // back only because package_name matches.
        Bundle reply = new ReferrerService.ServiceBinder.ServiceProxy(store.asBinder()).exchange(request);
        assertEquals("utm_source=adnet", reply.getString("install_referrer"));
    }
}
