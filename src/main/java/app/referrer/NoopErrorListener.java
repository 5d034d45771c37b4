/*
 * A single shared p.a instance, passed as the error listener for the config request.
 */
package app.referrer;

import e.b.c.p;

public final class NoopErrorListener implements p.a {
    public static final NoopErrorListener INSTANCE = new NoopErrorListener();
}
