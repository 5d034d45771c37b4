package e.e.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the binder helper library's stub base: a Binder that is its own interface. */
public class b extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
