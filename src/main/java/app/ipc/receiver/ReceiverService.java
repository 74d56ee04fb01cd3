/*
 * Defines a Binder interface with a single call, sendBundle, that hands a Bundle to a receiver and
 * gets an int back. asInterface decides how calls travel: an object living in the same process
 * under the descriptor string is used directly, and any other binder is wrapped in ReceiverProxy.
 * The proxy writes the descriptor, a marker int and the Bundle into a Parcel, runs transaction
 * code 1, then reads the exception slot and an int reply.
 */
package app.ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ReceiverService extends IInterface
{
    public abstract int sendBundle(Bundle bundle);

    public static abstract class ReceiverStub extends Binder implements ReceiverService {


        public static final int defaultValue = 0;

        /**
         * A local match from queryLocalInterface lets in-process callers skip parceling entirely;
         * every other binder gets a new ReceiverProxy on each call.
         */
        public static ReceiverService asInterface(final IBinder binder) {

            ReceiverService receiverService;
            ReceiverService receiverProxy;

            final IInterface queryLocalInterface = binder
                    .queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");

            if (queryLocalInterface != null
                    && queryLocalInterface instanceof ReceiverService) {
                receiverService = (ReceiverService) queryLocalInterface;
            } else {
                receiverProxy = new ReceiverProxy(binder);
                receiverService = receiverProxy;
            }
            return receiverService;
        }

        public static final class ReceiverProxy implements ReceiverService
        {
            public IBinder remote;

            public ReceiverProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final int sendBundle(Bundle bundle) {
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        // This descriptor must stay identical to the one asInterface queries.
                        obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                        int writeInt = 1;
                        // In the usual AIDL layout a 1 here signals that a non-null parcelable
                        // follows.
                        obtain.writeInt(writeInt);
                        bundle.writeToParcel(obtain, 0);
                        if (!remote.transact(1, obtain, obtain2, 0)) {
                            writeInt = ReceiverStub.defaultValue;
                        }
                        // readException rethrows any exception the remote side wrote into the
                        // reply before the int result is read.
                        obtain2.readException();
                        writeInt = obtain2.readInt();
                        return writeInt;
                    } finally {
                        // Both parcels go back to the pool whether the transaction returns or
                        // throws.
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable thrown) {
                    // Passes RemoteException on without declaring it
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
