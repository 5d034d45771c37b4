package e.b.c;

import android.util.Log;

/** Stand-in for the HTTP request library's request: a GET of url, parsed by j and delivered by b. */
public abstract class n<T> {
    public final String url;
    public int g;
    public o h;
    public boolean i = true;

    public n(int method, String url, p.a errorListener) {
        this.url = url;
    }

    public void a(String marker) {
        Log.d("Request", marker + " " + url);
    }

    public abstract void b(T result);

    public abstract p<T> j(l response);
}
