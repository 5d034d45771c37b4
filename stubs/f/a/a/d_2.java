package f.a.a;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the attribution SDK: the attribution data are the query parameters of the launching intent's link. */
public final class d_2 {
    public interface b {
        void a(JSONObject data, g_2 error);
    }

    public static void a(Activity activity, b callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> data = new HashMap<>();
            Uri link = activity.getIntent().getData();
            if (link != null) {
                for (String name : link.getQueryParameterNames()) {
                    data.put(name, link.getQueryParameter(name));
                }
            }
            callback.a(new JSONObject(data), null);
        });
    }
}
