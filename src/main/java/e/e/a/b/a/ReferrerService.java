/*
 * Client-side binder interface for an install-referrer service, where exchange sends one Bundle
 * and receives one Bundle in a single transaction. ServiceProxy wraps a remote IBinder, passes the
 * interface descriptor to its superclass, and marshals the call by hand.
 */
package e.e.a.b.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import e.e.a.a.b;

public interface ReferrerService extends IInterface {
    Bundle exchange(Bundle bundle) throws RemoteException;

    public abstract class ServiceBinder extends b implements ReferrerService {
        public static final int TRANSACTION_CODE = 0;

        public static class ServiceProxy extends e.e.a.a.a
        implements ReferrerService{

            @Override
            public final Bundle exchange(Bundle bundle) throws RemoteException {
                // The request is written as the interface token, then a 1 flag marking a present
                // bundle, then the bundle itself. bundle must not be null.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(b);
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // readException rethrows any exception the service wrote into the reply. On
                    // failure the reply is recycled before rethrowing, and finally recycles data
                    // in every case.
                    a.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException ex) {
                    reply.recycle();
                    throw ex;
                } finally {
                    data.recycle();
                }
                // A leading 0 in the reply means the service returned no bundle, so null is
                // returned.
                Bundle result = reply.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(reply);
                reply.recycle();
                return result;
            }

            public ServiceProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }
        }
    }
}
