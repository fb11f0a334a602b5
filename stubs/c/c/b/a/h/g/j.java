package c.c.b.a.h.g;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import c.c.b.a.e.b_2;

/** Stand-in for Play services' IMarkerDelegate (com.google.android.gms.internal.maps.zzt). */
public interface j extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** showInfoWindow */
    void t5() throws RemoteException;

    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    void setIcon(b_2 icon) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    float getRotation() throws RemoteException;

    void setTag(b_2 tag) throws RemoteException;

    b_2 getTag() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;
}
