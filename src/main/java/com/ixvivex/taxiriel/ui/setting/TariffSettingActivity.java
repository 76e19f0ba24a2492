/*
 * Lists every stored tariff in a RecyclerView and refreshes the list when a TariffCheckedEvent
 * arrives on the default EventBus. Registration happens in onCreate and unregistration in
 * onDestroy, so events only reach the activity while it exists.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.adapter.TariffItemAdapter;

import base.BaseActivity;
import db.TariffManager;
import event.TariffCheckedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TariffSettingActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    public TariffItemAdapter adapter;

    @Override
    public final int getTitleRes() {
        return R.string.tariff_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_tariff_item_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Fixed size tells RecyclerView that content changes do not resize it, which lets it skip
        // a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created before EventBus registration, so an event handled right after
        // registering always finds it set.
        adapter = new TariffItemAdapter(this, TariffManager.getInstance().tariffBox.getAll());
        recyclerView.setAdapter(adapter);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; without it the bus would keep
        // calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The whole tariff list is fetched again and fully rebound instead of updating one row. The
     * handler uses EventBus's default thread mode, so it runs on the thread that posts the event.
     */
    @Subscribe
    public void onCheckBoxEvent(TariffCheckedEvent event) {
        adapter.tariffs = TariffManager.getInstance().tariffBox.getAll();
        adapter.notifyDataSetChanged();
    }
}
