/*
 * Runs on the WebView's queue after attribution. It installs AppWebViewClient, decodes the config
 * URL with the activity's key, and builds a request queue backed by a "volley" cache directory. It
 * then restarts that queue's dispatcher threads and enqueues a ConfigRequest with method 0. The
 * response reaches ConfigRequest.b through the ActivityListener, which carries the activity.
 */
package app.referrer;

import android.content.Context;

import com.broadlion.refriendme.MainActivity;

import e.b.c.o;
import e.b.c.w.CacheDirProvider;
import e.b.c.w.ConfigRequest;

public final class SetupRunnable implements Runnable {
    public final MainActivity activity;


    @Override
    public final void run() {
        activity.webView.setWebViewClient(new AppWebViewClient(activity));
        String configUrl = StringDecoder.decode(activity.encodedConfigUrl, activity.decodeKey);

        e.b.c.w.b network = new e.b.c.w.b(new e.b.c.w.f_2());
        Context context = activity.getApplicationContext();


        CacheDirProvider cacheLocation = new CacheDirProvider(context);
        o queue = new o(new e.b.c.w.d_2(cacheLocation), network);

        // Stop any running dispatchers, then start fresh ones
        e.b.c.d_2 cacheDispatcher = queue.i;
        // Any dispatcher already held is flagged through e_3 and interrupted before new ones
        // replace it in i and h.
        if (cacheDispatcher != null) {
            cacheDispatcher.e_3 = true;
            cacheDispatcher.interrupt();
        }
        for (e.b.c.j dispatcher : queue.h) {
            if (dispatcher != null) {
                dispatcher.e_3 = true;
                dispatcher.interrupt();
            }
        }
        (queue.i = new e.b.c.d_2(queue.c, queue.d, queue.e, queue.g)).start();
        // One dispatcher is created for each slot of h. Each shares queue d, which the cache
        // dispatcher was also given.
        for (int index = 0; index < queue.h.length; index++) {
            e.b.c.j dispatcher = new e.b.c.j(queue.d, queue.f, queue.e, queue.g);
            queue.h[index] = dispatcher;
            dispatcher.start();
        }


        ConfigRequest request = new ConfigRequest(0, configUrl, new ActivityListener(activity), NoopErrorListener.INSTANCE);


        // Add the request to the queue
        request.h = queue;
        // The request is registered in b under that set's lock and given the next sequence number
        // from a. It is then routed to d when i is false, otherwise to c.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        request.g = queue.a.incrementAndGet();
        request.a("add-to-queue");
        queue.a(request, 0);
        if (!request.i) {
            queue.d.add(request);
        } else {
            queue.c.add(request);
        }
    }

    public SetupRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
