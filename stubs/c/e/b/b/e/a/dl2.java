package c.e.b.b.e.a;

import android.os.RemoteException;

/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service, not rebuilt here), under the
 * name the app calls it by; it only lets MainActivity run its initialization block.
 */
public class dl2 {
    public void D0(gm2.a_2 listener) throws RemoteException {
    }

    public void K4(bb adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void z6(String appId, c.e.b.b.c.b_2<?> runnable) throws RemoteException {
    }
}
