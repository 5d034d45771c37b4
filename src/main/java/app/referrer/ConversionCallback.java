/*
 * Handles the result of an attribution lookup. When no error is reported, it builds
 * MainActivity.extraParams from the decoded key list and overrides some entries from the
 * conversion data. It then sends each key/value pair through h2.B and posts SetupRunnable onto the
 * WebView's queue. The fixed indexes 0, 2, 3, 7, 8 and 9 require encodedKeys to yield at least ten
 * keys in a set order, or get throws IndexOutOfBoundsException.
 */
package app.referrer;

import com.broadlion.refriendme.MainActivity;

import e.f.h2;

import f.a.a.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversionCallback implements f.a.a.d_2.b {
    public final MainActivity activity;

    /**
     * When an error is given, nothing happens here, so no parameters are built and SetupRunnable
     * is not posted.
     */
    public final void a(JSONObject conversionData, g_2 conversionError) {
        if (conversionError == null) {
            // Each value starts as the stored preference of the same name, or an empty value if
            // none exists. The conversion data's string replaces it when that key is present, and
            // a JSON failure keeps the default.
            for (String encodedKey : activity.encodedKeys) {
                String key = StringDecoder.decode(encodedKey, activity.decodeKey);
                String value = activity.preferences.getString(key, "");

                if (conversionData.has(key)) {
                    try {
                        value = conversionData.getString(key);
                    } catch (JSONException e) {
                        //Error parsing JSON
                    }
                }
                // Entries are appended, so a second call on the same activity doubles the list,
                // and the indexes below then still point at the first call's entries.
                activity.extraParams.add(activity.new ExtraParam(key, value));
            }

            // A "$3p" field fills entry 0 and marks entry 2 non_organic. Without that field, entry
            // 2 becomes organic only if no earlier value was found for it.
            if (conversionData.has("$3p")) {
                try {
                    activity.extraParams.get(0).value = conversionData.getString("$3p");
                    activity.extraParams.get(2).value = "non_organic";
                } catch (JSONException e) {
                    //Error parsing JSON
                }
            } else if (activity.extraParams.get(2).value.equals("")) {
                activity.extraParams.get(2).value = "organic";
            }


            if (conversionData.has("~secondary_publisher_id")) {
                try {
                    activity.extraParams.get(3).value = conversionData.getString("~secondary_publisher_id");
                } catch (JSONException e) {
                    //Error parsing JSON
                }
            }


            if (conversionData.has("~creative_name")) {
                try {
                    activity.extraParams.get(7).value = conversionData.getString("~creative_name");
                } catch (JSONException e) {
                    //Error parsing JSON
                }
            }


            // Entries 8 and 9 look up their own key with a prefix added. For example, a key k is
            // read from "~k" for entry 8 and from "$k" for entry 9.
            if (conversionData.has("~" + activity.extraParams.get(8).key)) {
                try {
                    activity.extraParams.get(8).value = conversionData.getString("~" + activity.extraParams.get(8).key);
                } catch (JSONException e) {
                    //Error parsing JSON
                }
            }

            if (conversionData.has("$" + activity.extraParams.get(9).key)) {
                try {
                    activity.extraParams.get(9).value = conversionData.getString("$" + activity.extraParams.get(9).key);
                } catch (JSONException e) {
                    //Error parsing JSON
                }
            }

            for (MainActivity.ExtraParam param : activity.extraParams) {
                // Each pair is sent as its own one-field JSON object, and only while
                // h2.E("sendTag()") returns false.
                if (!h2.E("sendTag()")) {
                    try {
                        h2.B(new JSONObject().put(param.key, param.value), null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Posting runs the network setup later on the WebView's queue, after every parameter
            // above has been filled.
            activity.webView.post(new SetupRunnable(activity));
        }
    }

    public ConversionCallback(MainActivity activity) {
        this.activity = activity;
    }
}
