package e.b.c;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.BlockingQueue;

/** Stand-in for the HTTP request library's cache dispatcher: answers a request from the cache until the entry's hard expiry, else hands it to the network queue. */
public class d_2 extends Thread {
    public volatile boolean e_3;
    public final BlockingQueue<n> queue;
    public final BlockingQueue<n> networkQueue;
    public final b cache;
    public final Handler delivery;

    public d_2(BlockingQueue<n> queue, BlockingQueue<n> networkQueue, b cache, Handler delivery) {
        this.queue = queue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            n request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (e_3) {
                    return;
                }
                continue;
            }
            try {
                a(request);
            } catch (Exception e) {
                // A failed request is only logged and dropped, while the library's network
                // dispatcher posts an error to the request's error listener.
                Log.w("Dispatcher", "dropped " + request.url, e);
                finish(request);
            }
        }
    }

    protected void a(n request) throws Exception {
        b.a entry = cache.get(request.url);
        if (entry == null || entry.e < System.currentTimeMillis()) {
            networkQueue.add(request);
            return;
        }
        request.a("cache-hit");
        deliver(request, request.j(new l(entry.a, entry.h)));
    }

    protected void deliver(n request, p response) {
        finish(request);
        delivery.post(() -> request.b(response.a));
    }

    void finish(n request) {
        synchronized (request.h.b) {
            request.h.b.remove(request);
        }
    }
}
