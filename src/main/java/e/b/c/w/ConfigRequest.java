/*
 * Request for the config URL. j turns the raw response into a string, using the charset taken from
 * its headers, and builds a cache entry from its caching headers. b decodes that string with the
 * activity's key and loads either the decoded URL with extras appended or the URL last saved by
 * AppWebViewClient.
 */
package e.b.c.w;

import app.referrer.ActivityListener;
import app.referrer.StringDecoder;

import com.broadlion.refriendme.MainActivity;

import e.b.c.l;
import e.b.c.n;
import e.b.c.p;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ConfigRequest extends n<String> {
    public p.b<String> listener;
    public final Object lock;

    @Override
    public void b(String response) {
        p.b<String> listener;
        // The listener is copied under lock and then used outside it, so the WebView calls never
        // run while the lock is held.
        synchronized (lock) {
            listener = this.listener;
        }

        if (listener != null) {

            // The cast requires the listener to be an ActivityListener; any other p.b would throw
            // ClassCastException here.
            MainActivity activity = ((ActivityListener) listener).activity;
            activity.appendExtras(StringDecoder.decode(response, activity.decodeKey));

            // A saved "url" preference takes priority, so once any navigation has been recorded,
            // the app resumes on that page rather than the configured one.
            if (activity.preferences.getString("url", null) == null) {
                activity.webView.loadUrl(activity.appendExtras(StringDecoder.decode(response, activity.decodeKey)));
            } else {

                activity.webView.loadUrl(activity.preferences.getString("url", null));

            }
        }
    }

    @Override
    public p<String> j(l response) {
        String parsed;
        try {
            parsed = new String(response.a, d.i.b.f_2.a0(response.b));
        } catch (UnsupportedEncodingException ex) {
            // Falls back to the platform default charset when the named one is unsupported.
            parsed = new String(response.a);
        }

        // Build the cache entry from the response headers
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.b;
        e.b.c.b.a entry = null;
        if (headers != null) {
            String dateHeader = headers.get("Date");
            // A missing Date header leaves serverDate at 0, which later disables expiry based on
            // the Expires header.
            long serverDate = dateHeader != null ? d.i.b.f_2.c0(dateHeader) : 0L;

            String cacheControl = headers.get("Cache-Control");
            boolean hasCacheControl = false;
            boolean mustRevalidate = false;
            boolean noCache = false;
            long maxAge = 0L;
            long staleWhileRevalidate = 0L;
            if (cacheControl != null) {
                hasCacheControl = true;
                // Directives are split on commas and trimmed. Finding no-cache or no-store stops
                // parsing, and no cache entry is built.
                String[] tokens = cacheControl.split(",", 0);
                for (String rawToken : tokens) {
                    String token = rawToken.trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        noCache = true;
                        break;
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // A malformed number is ignored and keeps the previous value, which
                            // starts at 0.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
            }

            if (!noCache) {
                String expiresHeader = headers.get("Expires");
                long expires = expiresHeader != null ? d.i.b.f_2.c0(expiresHeader) : 0L;
                String lastModifiedHeader = headers.get("Last-Modified");
                long lastModified = lastModifiedHeader != null ? d.i.b.f_2.c0(lastModifiedHeader) : 0L;
                String etag = headers.get("ETag");

                long softExpire;
                long finalExpire;
                // Soft expiry is max-age seconds from now. Final expiry adds
                // stale-while-revalidate unless a revalidate directive makes the two equal. For
                // example, max-age=60 and stale-while-revalidate=30 at now=1000000 give soft
                // 1060000 and final 1090000.
                if (hasCacheControl) {
                    softExpire = maxAge * 1000L + now;
                    if (mustRevalidate) {
                        finalExpire = softExpire;
                    } else {
                        finalExpire = staleWhileRevalidate * 1000L + softExpire;
                    }
                } else {
                    // Without Cache-Control, the lifetime is Expires minus Date, added to the
                    // local clock. For example, a gap of 120000 ms gives now + 120000. If Date is
                    // missing or Expires is earlier than it, both expiries are 0.
                    if (serverDate > 0L && expires >= serverDate) {
                        finalExpire = now + (expires - serverDate);
                    } else {
                        finalExpire = 0L;
                    }
                    softExpire = finalExpire;
                }

                entry = new e.b.c.b.a();
                entry.a = response.a;
                entry.b = etag;
                entry.f = softExpire;
                entry.e = finalExpire;
                entry.c = serverDate;
                entry.d = lastModified;
                entry.g = headers;
                entry.h = response.c;
            }
        }
        // entry stays null when there are no headers or when caching is forbidden.
        return new p<>(parsed, entry);
    }

    public ConfigRequest(int method, String url, p.b<String> listener, p.a errorListener) {
        super(method, url, errorListener);
        this.lock = new Object();
        this.listener = listener;
    }
}
