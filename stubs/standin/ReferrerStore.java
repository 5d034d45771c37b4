package standin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e.e.a.b.a.ReferrerService;

/** Stand-in for the store's install-referrer service: gives one package's install referrer through transaction 1. */
public class ReferrerStore extends ReferrerService.ServiceBinder {
    public final String packageName;
    public final String referrer;

    public ReferrerStore(String packageName, String referrer) {
        this.packageName = packageName;
        this.referrer = referrer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        Bundle result = exchange(data.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(data));
        reply.writeNoException();
        reply.writeInt(1);
        result.writeToParcel(reply, 0);
        return true;
    }

    @Override
    public Bundle exchange(Bundle request) {
        Bundle result = new Bundle();
        if (packageName.equals(request.getString("package_name"))) {
            // Only the referrer is set, while the store's service also gives click and
            // install-begin timestamps; a client then reads them as 0.
            result.putString("install_referrer", referrer);
        }
        return result;
    }
}
