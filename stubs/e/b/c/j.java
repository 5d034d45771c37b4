package e.b.c;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;

/** Stand-in for the HTTP request library's network dispatcher: runs a request through the network, caches and delivers it. */
public class j extends d_2 {
    public final e.b.c.w.b network;

    public j(BlockingQueue<n> queue, e.b.c.w.b network, b cache, Handler delivery) {
        super(queue, null, cache, delivery);
        this.network = network;
    }

    @Override
    protected void a(n request) throws Exception {
        p response = request.j(network.a(request));
        if (request.i && response.b != null) {
            cache.put(request.url, response.b);
        }
        deliver(request, response);
    }
}
