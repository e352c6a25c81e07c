package c.e.b.b.e.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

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

    public void z6(String appId, IObjectWrapper runnable) throws RemoteException {
    }
}
