package e.b.c;

/** Stand-in for the HTTP request library's response: the parsed result and its cache entry (null: not cached). */
public class p<T> {
    public final T a;
    public final e.b.c.b.a b;

    public p(T result, e.b.c.b.a entry) {
        a = result;
        b = entry;
    }

    /** The error listener. */
    public interface a {
    }

    /** The result listener. */
    public interface b<T> {
    }
}
