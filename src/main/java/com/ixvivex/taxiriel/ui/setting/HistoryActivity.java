/*
 * Shows saved taxi history entries dated within a range given by two text views, with the current
 * month as the default. onCreate fills both date views, attaches click listeners that receive
 * today's year, month and day, sets up the list and loads it. reloadHistory parses the two texts
 * back into dates, queries the history store, sorts the result and hands it to the adapter. A
 * RemoveItemHistoryEvent on EventBus triggers a reload, so the list follows deletions while the
 * screen lives.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryAdapter;
import history.HistoryDateComparator;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.model.TaxiHistory;
import com.ixvivex.taxiriel.model.TaxiHistoryEntityInfo;

import db.TariffManager;

import event.RemoveItemHistoryEvent;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listener.DateFromClickListener;
import listener.DateToClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryActivity extends BaseActivity {

    @BindView(R.id.date_from)
    TextView vDateFrom;
    @BindView(R.id.date_to)
    TextView vDateTo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public HistoryAdapter adapter;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final int getTitleRes() {
        return R.string.history_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_history;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Today's year, month and day; Calendar.MONTH is zero-based, and the value is passed to
        // the date listeners as it is.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startCalendar = Calendar.getInstance();
        // getActualMinimum and getActualMaximum follow the current month's length, so in a 30-day
        // month the range runs from day 1 to day 30; the time of day is kept but dropped by the
        // format.
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date startDate = startCalendar.getTime();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date endDate = endCalendar.getTime();

        // The pattern and Locale.UK here must match those reloadHistory parses with, or the range
        // cannot be read back.
        vDateFrom.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.UK).format(startDate));
        vDateTo.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.UK).format(endDate));

        vDateFrom.setOnClickListener(new DateFromClickListener(this, y, m, d));
        vDateTo.setOnClickListener(new DateToClickListener(this, y, m, d));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);

        adapter = new HistoryAdapter();
        recyclerView.setAdapter(adapter);

        // Loaded before registering for events, so the first list comes from onCreate and not from
        // an event.
        reloadHistory();

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a closed or recreated screen is let go.
        EventBus.getDefault().unregister(this);
    }

    public final void reloadHistory() {
        String fromDateStr = vDateFrom.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.UK);
        // If the text does not parse, the stack trace is printed and the date stays null for the
        // query.
        Date fromDate = null;
        try {
            fromDate = sdf.parse(fromDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The text has no time, so 23:59:59.999 is appended to take in the last chosen day and not
        // just its midnight.
        String toDateStr = vDateTo.getText().toString() + " 23:59:59.999";
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.UK);
        Date toDate = null;
        try {
            toDate = sdf2.parse(toDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // entries dated from fromDate to toDate, both ends included
        Box<TaxiHistory> historyBox = TariffManager.getInstance().historyBox;
        QueryBuilder<TaxiHistory> queryBuilder = historyBox.query();
        queryBuilder.greater(TaxiHistoryEntityInfo.DATE, fromDate);
        queryBuilder.or();
        queryBuilder.equal(TaxiHistoryEntityInfo.DATE, fromDate);
        queryBuilder.and();
        queryBuilder.less(TaxiHistoryEntityInfo.DATE, toDate);
        queryBuilder.or();
        queryBuilder.equal(TaxiHistoryEntityInfo.DATE, toDate);

        Query<TaxiHistory> query = queryBuilder.build();
        List<TaxiHistory> historyList = query.find();

        // Sorting is done in memory by HistoryDateComparator. An empty result skips the sort but
        // still replaces the adapter's items, which clears the old list.
        if (historyList != null && !historyList.isEmpty()) {
            Collections.sort(historyList, new HistoryDateComparator());
        }

        adapter.items = historyList;
        adapter.notifyDataSetChanged();
    }


    @Subscribe
    public void onRemoveItemHistory(RemoveItemHistoryEvent event) {
        // Reruns the query with whatever range the date views show, so the removed entry
        // disappears without resetting the range.
        reloadHistory();
        Log.i("remove", "ok");
    }

}
