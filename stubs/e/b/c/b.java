package e.b.c;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** Stand-in for the HTTP request library's cache of responses by key. */
public interface b {
    a get(String key);

    void put(String key, a entry);

    /** A cached response: data, ETag, server date, last modified, hard and soft expiry (epoch ms), headers. */
    class a implements Serializable {
        public byte[] a;
        public String b;
        public long c;
        public long d;
        public long e;
        public long f;
        public Map<String, String> g;
        public Map<String, List<String>> h;
    }
}
