package e.b.c;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the HTTP request library's network response: the body, the headers by name and the header list. */
public class l {
    public final byte[] a;
    public final Map<String, String> b = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, List<String>> c;

    public l(byte[] body, Map<String, List<String>> headerList) {
        a = body;
        c = headerList;
        for (Map.Entry<String, List<String>> header : headerList.entrySet()) {
            if (header.getKey() != null) {
                b.put(header.getKey(), String.join(", ", header.getValue()));
            }
        }
    }
}
