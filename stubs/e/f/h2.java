package e.f;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the push SDK: holds this device's tags; it requires no privacy consent. */
public final class h2 {
    public static final JSONObject tags = new JSONObject();

    public static boolean E(String method) {
        return false;
    }

    public static void B(JSONObject newTags, Object handler) throws JSONException {
        synchronized (tags) {
            for (Iterator<String> keys = newTags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, newTags.get(key));
            }
        }
    }
}
