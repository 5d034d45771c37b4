package e.b.c.w;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Stand-in for the HTTP request library's disk cache: one file per key in the folder that c_2 gives. */
public class d_2 implements e.b.c.b {
    public interface c_2 {
        File a();
    }

    public final c_2 folder;

    public d_2(c_2 folder) {
        this.folder = folder;
    }

    File file(String key) {
        return new File(folder.a(), URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    @Override
    public synchronized a get(String key) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return (a) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * No size limit is kept here, unlike the library's disk cache, which prunes old files once
     * their total passes its maximum.
     */
    @Override
    public synchronized void put(String key, a entry) {
        folder.a().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(entry);
        } catch (IOException e) {
            Log.w("DiskCache", "not cached: " + key, e);
        }
    }
}
