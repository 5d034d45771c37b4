package e.e.a.a;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the binder helper library's proxy base: the remote binder and its interface descriptor. */
public class a implements IInterface {
    public final IBinder a;
    public final String b;

    public a(IBinder remote, String descriptor) {
        a = remote;
        b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
