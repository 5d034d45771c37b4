/*
 * Lazily resolves a "volley" subfolder of the app cache directory. The File object is built on the
 * first call to a() and reused afterwards.
 */
package e.b.c.w;

import android.content.Context;

import java.io.File;

public class CacheDirProvider implements d_2.c_2 {

    public final Context context;
    public File cacheDir;

    public CacheDirProvider(Context context) {
        this.context = context;
        cacheDir = null;
    }

    @Override
    public File a() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }

}
