package e.b.c;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the HTTP request library's request queue; its caller builds and starts the dispatchers. */
public class o {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<n> b = new HashSet<>();
    public final BlockingQueue<n> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<n> d = new LinkedBlockingQueue<>();
    public final b e;
    public final e.b.c.w.b f;
    public final Handler g = new Handler(Looper.getMainLooper());
    public final j[] h = new j[4];
    public d_2 i;

    public o(b cache, e.b.c.w.b network) {
        e = cache;
        f = network;
    }

    /** Tells the queue's event listeners of a request; none are registered here. */
    public void a(n request, int event) {
    }
}
