// Stand-in for the Maps SDK's map fragment: shows a plain light area and creates an in-memory map with it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.w9;
import com.google.android.gms.internal.ads.zs1;

import h4.d_2;
import h4.e_2;
import h4.f_2;

public class SupportMapFragment extends Fragment {
    public final f_2 j0 = new f_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (j0.a == null) {
            e_2 delegate = new e_2(new i4.c_2(new w9(new i4.b_2())));
            j0.a = delegate;
            // hand the map to the callbacks queued before it existed
            for (OnMapReadyCallback callback : j0.h) {
                try {
                    delegate.b.y4(new d_2(callback));
                }
                catch (RemoteException e) {
                    throw new zs1(e);
                }
            }
            j0.h.clear();
        }
        View view = new View(inflater.getContext());
        view.setBackgroundResource(com.ixvivex.taxiriel.R.color.map_placeholder);
        return view;
    }
}
