/*
 * Shows a list of TaxiHistory trips in a RecyclerView, grouped by calendar day. getItemViewType
 * compares each entry's date with the entry before it and picks a header layout for the first
 * entry of a day and a plain row for the rest. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills in the date (headers only), time, distance, duration and the fare in
 * local currency and in USD. The items list is public and read on every call, so callers replace
 * or edit it and then notify the adapter themselves.
 */
package history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.model.TaxiHistory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by every adapter method, so the day grouping depends on its order; sorting
     * with HistoryDateComparator keeps each day's trips next to each other.
     */
    public List<TaxiHistory> items;

    public HistoryAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // 0: first entry of a day (header), 1: further entry of the same day
    @Override
    public final int getItemViewType(int position) {
        // Position 0 has no predecessor and always gets a header; every later entry is compared
        // with the entry just above it.
        if (position != 0) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(items.get(position).getDate());
            c2.setTime(items.get(position - 1).getDate());

            // Both the day of year and the year must match, so 1 Jan 2023 and 1 Jan 2024 (both day
            // 1) still start separate groups; Calendar.getInstance uses the default time zone, so
            // the day boundary depends on the device setting.
            if (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
                    && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaxiHistory item = items.get(position);
        // Grouped format with up to two decimals in the default locale's symbols, e.g. 1234567.891
        // becomes "1,234,567.89" in an English locale; formatterD drops grouping and trailing
        // zeros, so 3.50 becomes "3.5" and 3.0 becomes "3".
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");
        DecimalFormat formatterD = new DecimalFormat("#.##");

        String distanceKm = formatterD.format(item.getDistanceKm());
        String totalLocal = formatter.format(item.getTotalFare()) + "R";
        // The USD figure is the fare divided by the stored exchange rate, e.g. a fare of 5000 at a
        // rate of 2500 shows "2 USD".
        String totalUsd = formatter.format(item.getTotalFare() / item.getExchangeRate()) + " USD";

        // The view type chosen in getItemViewType decides which holder arrives here; only headers
        // show the date line.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;

            Date date = items.get(position).getDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.UK);
            String dateText = simpleDateFormat.format(date);
            vh.dateView.setText(dateText);

            date = items.get(position).getDate();
            // "hh:mm a" is a 12-hour clock with an AM/PM marker, e.g. 14:05 shows as "02:05 PM" in
            // the UK locale.
            simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.UK);
            String timeText = simpleDateFormat.format(date);
            vh.timeView.setText(timeText);

            String distKm = distanceKm + " Km";
            vh.distanceView.setText(distKm);
            vh.totalTimeView.setText(item.getTotalTime());
            vh.totalFareLocalView.setText(totalLocal);
            vh.totalFareUsdView.setText(totalUsd);

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;

            Date date = items.get(position).getDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.UK);
            String time = simpleDateFormat.format(date);
            vh.timeView.setText(time);

            String distKm = distanceKm + " Km";
            vh.distanceView.setText(distKm);
            vh.totalTimeView.setText(item.getTotalTime());
            vh.totalFareLocalView.setText(totalLocal);
            vh.totalFareUsdView.setText(totalUsd);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so these two cases cover every value it produces.
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_header, parent, false);
                return new HeaderViewHolder(v);

            }
            case 1: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_a, parent, false);
                return new ItemViewHolder(v);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * The header layout nests a trip row under the id history_item_a, so the date and time are
     * looked up on the root view and the trip fields inside that nested row.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView timeView;
        public final TextView distanceView;
        public final TextView totalTimeView;
        public final TextView totalFareLocalView;
        public final TextView totalFareUsdView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);

            View historyItemA = itemView.findViewById(R.id.history_item_a);

            // The time field is searched from the root view rather than the nested row;
            // findViewById also searches descendants, so it still finds a time view inside the
            // nested row.
            timeView = itemView.findViewById(R.id.time);
            distanceView = historyItemA.findViewById(R.id.distance);
            totalTimeView = historyItemA.findViewById(R.id.total_time);
            totalFareUsdView = historyItemA.findViewById(R.id.total_fare_usd);
            totalFareLocalView = historyItemA.findViewById(R.id.total_fare_local);
        }

    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView timeView;
        public final TextView distanceView;
        public final TextView totalTimeView;
        public final TextView totalFareLocalView;
        public final TextView totalFareUsdView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.time);
            distanceView = itemView.findViewById(R.id.distance);
            totalTimeView = itemView.findViewById(R.id.total_time);
            totalFareUsdView = itemView.findViewById(R.id.total_fare_usd);
            totalFareLocalView = itemView.findViewById(R.id.total_fare_local);
        }
    }
}
