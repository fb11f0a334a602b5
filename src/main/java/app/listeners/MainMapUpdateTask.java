package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

public final class MainMapUpdateTask implements Runnable {
    public final Main_Activity activity;

    public MainMapUpdateTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        c.c.b.a.j.b_2 map = activity.googleMap;
        boolean firstLaunch = activity.isFirstLaunch;
        try {
            map.a.l6(firstLaunch);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
