package com.google.android.gms.maps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' com.google.android.gms.maps.SupportMapFragment (no Play services here). It runs
 * MapsInitializer, gets its map fragment delegate from the creator (the in-process MapHost) and shows that
 * delegate's plain view. {@code U} is the delegate holder MainMapReadyTask reads: {@code U.a} the created
 * delegate (a_2, whose {@code b} is the IMapFragmentDelegate), {@code U.h} the OnMapReadyCallbacks waiting for it.
 */
public class SupportMapFragment extends Fragment {

    public final b_2 U = new b_2();

    /** The created lifecycle delegate (SupportMapFragment$zza). */
    public static final class a_2 implements c.c.b.a.e.c_2 {
        public final Fragment a;
        public final c.c.b.a.j.h.c_2 b;

        public a_2(Fragment fragment, c.c.b.a.j.h.c_2 delegate) {
            this.a = fragment;
            this.b = delegate;
        }
    }

    /** The delegate holder (SupportMapFragment$zzb). */
    public static final class b_2 {
        public c.c.b.a.e.c_2 a;
        public final List<c.c.b.a.j.d_2> h = new ArrayList<>();
    }

    private c.c.b.a.j.h.c_2 delegate() {
        return U.a == null ? null : ((a_2) U.a).b;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = requireActivity();
        c.c.b.a.j.c_2.a(activity);
        try {
            c.c.b.a.j.h.c_2 delegate = (c.c.b.a.j.h.c_2) c.c.b.a.j.h.r.a(activity)
                    .createFragmentDelegate(c.c.b.a.e.d_2.wrap(activity));
            delegate.z0(savedInstanceState);
            U.a = new a_2(this, delegate);
            for (c.c.b.a.j.d_2 callback : U.h) delegate.l4(new c.c.b.a.j.k(callback));
            U.h.clear();
        } catch (RemoteException | com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return (View) c.c.b.a.e.d_2.B0(delegate().T4(c.c.b.a.e.d_2.wrap(inflater), c.c.b.a.e.d_2.wrap(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override public void onResume() {
        super.onResume();
        try {
            delegate().onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override public void onPause() {
        try {
            delegate().onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        super.onPause();
    }

    @Override public void onDestroy() {
        try {
            if (delegate() != null) delegate().onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        super.onDestroy();
    }
}
