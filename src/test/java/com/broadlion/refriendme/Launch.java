/*
 * Helpers that start the app under Robolectric and wait for the WebView to load a page. AppTest
 * uses them, and the run test uses them for a single manual launch. start builds the launcher
 * intent and gives it an optional link as data. loaded turns the main looper until a URL is
 * loaded. run serves a landing URL on port 8080, launches the app and prints the loaded URL and
 * the push tags.
 */
package com.broadlion.refriendme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import e.f.h2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import standin.ConfigServer;

/** The app's start under Robolectric: mvn -q test -Dtest=Launch -Dlink=LINK -Dlanding=URL */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the activity that the launcher intent resolves to, with link (or none) as the intent's data. */
    static MainActivity start(String link) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The launcher activity is looked up from the manifest instead of naming MainActivity, so
        // the test starts whatever the app really launches. If none resolves, resolveActivity
        // returns null and this line throws.
        ActivityInfo activity = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(activity.packageName, activity.name).setData(link == null ? null : Uri.parse(link));
        // setup() runs create, start and resume. The cast throws ClassCastException if the
        // launcher activity is not a MainActivity.
        return (MainActivity) Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the WebView has loaded a URL, for 10 s at most, and returns that URL. */
    static String loaded(MainActivity activity) throws InterruptedException {
        ShadowWebView webView = shadowOf(activity.webView);
        // 200 tries of 50 ms make the 10 s limit. Idling the main looper on each try runs the
        // callbacks posted to it, such as network deliveries. If nothing has loaded by the limit,
        // the result is null.
        for (int tries = 0; tries < 200 && webView.getLastLoadedUrl() == null; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return webView.getLastLoadedUrl();
    }

    @Test
    public void run() throws Exception {
        HttpServer server = ConfigServer.start(8080, System.getProperty("landing"));
        try {
            System.out.println("loaded: " + loaded(start(System.getProperty("link"))));
            System.out.println("push tags: " + h2.tags);
        } finally {
            server.stop(0);
        }
    }
}
