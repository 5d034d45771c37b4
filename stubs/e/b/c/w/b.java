package e.b.c.w;

import e.b.c.l;
import e.b.c.n;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** Stand-in for the HTTP request library's network: runs a request through the HTTP stack; a status outside 2xx fails it. */
public class b {
    public final f_2 stack;

    public b(f_2 stack) {
        this.stack = stack;
    }

    public l a(n request) throws IOException {
        HttpURLConnection connection = stack.a(request.url);
        int status = connection.getResponseCode();
        if (status / 100 != 2) {
            throw new IOException("HTTP " + status + " for " + request.url);
        }
        try (InputStream body = connection.getInputStream()) {
            return new l(body.readAllBytes(), connection.getHeaderFields());
        }
    }
}
