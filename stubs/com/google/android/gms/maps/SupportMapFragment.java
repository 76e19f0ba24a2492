// Stand-in for the Maps SDK's map fragment: shows a plain light area and creates an in-memory map with it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.maps.internal.GoogleMapDelegate;
import com.google.android.gms.maps.internal.MapFragmentDelegate;
import com.google.android.gms.maps.internal.OnMapReadyCallbackWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class SupportMapFragment extends Fragment {
    public final DeferredLifecycleHelper lifecycleHelper = new DeferredLifecycleHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (lifecycleHelper.delegate == null) {
            SupportMapFragmentDelegate delegate = new SupportMapFragmentDelegate(new MapFragmentDelegate(new GoogleMap(new GoogleMapDelegate())));
            lifecycleHelper.delegate = delegate;
            // hand the map to the callbacks queued before it existed
            for (OnMapReadyCallback callback : lifecycleHelper.pendingCallbacks) {
                try {
                    delegate.fragmentDelegate.getMapAsync(new OnMapReadyCallbackWrapper(callback));
                }
                catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            lifecycleHelper.pendingCallbacks.clear();
        }
        // A plain coloured view stands in for the rendered map the SDK shows.
        View view = new View(inflater.getContext());
        view.setBackgroundResource(com.ixvivex.taxiriel.R.color.map_placeholder);
        return view;
    }
}
