package e.b.c.w;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the HTTP request library's HTTP stack: opens a GET of the url with HttpURLConnection. */
public class f_2 {
    public HttpURLConnection a(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }
}
