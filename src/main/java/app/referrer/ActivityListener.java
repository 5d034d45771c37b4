/*
 * Holds the MainActivity so that ConfigRequest can reach it by casting its listener back to this
 * type.
 */
package app.referrer;

import com.broadlion.refriendme.MainActivity;

import e.b.c.p;

public final class ActivityListener implements p.b {
    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
