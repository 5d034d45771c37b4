/*
 * decode hands back its text argument unchanged, and key has no effect on the result.
 */
package app.referrer;

/** Pass-through stand-in: by the owner's rule the app's hidden strings are not decoded, so text comes back unchanged. */
public final class StringDecoder {
    public static String decode(String text, int key) {
        return text;
    }
}
