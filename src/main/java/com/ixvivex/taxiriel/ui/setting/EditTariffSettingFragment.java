/*
 * Edits one tariff's fares, exchange rate and currency in a form and saves the tariff back to the
 * tariff store. The form is filled when a TariffItemEvent arrives over EventBus. Such events are
 * only received between onCreateView and onDestroyView, while the ButterKnife-bound views exist.
 * onSave validates the four numeric fields, turns fares entered in USD into local currency, writes
 * the tariff under the loaded id and posts TariffCheckedEvent. The two switches show or hide their
 * fare inputs through updateFareVisibility, both on user clicks and after loading.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.model.Tariff;

import db.TariffManager;

import event.TariffCheckedEvent;
import event.TariffItemEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditTariffSettingFragment extends Fragment {

    @BindView(R.id.switch_initial_fare)
    SwitchCompat switchInitialFare;
    @BindView(R.id.switch_wating_fare)
    SwitchCompat switchWaitingFare;

    @BindView(R.id.tariff_name)
    EditText vTariffName;
    @BindView(R.id.intial_fare)
    AppCompatEditText vInitialFare;
    @BindView(R.id.fare_per_km)
    EditText vFarePerKm;
    @BindView(R.id.wating_fare)
    AppCompatEditText vWaitingFare;

    @BindView(R.id.exchange_rate)
    EditText vExchangeRate;

    @BindView(R.id.radio_group_currency)
    RadioGroup vRadioGroupCurrency;
    @BindView(R.id.radio_local)
    RadioButton vRadioButtonLocal;
    @BindView(R.id.radio_usd)
    RadioButton vRadioButtonUsd;

    /**
     * Id of the tariff last loaded by onTariffItemEvent; it stays 0 until such an event arrives.
     */
    public long tariffId;
    public Unbinder unbinder;
    public Tariff tariff;
    public boolean isNew;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        vRadioGroupCurrency.setOnCheckedChangeListener(new FareUnitListener(this));
    }

    /**
     * Ids other than the two switch ids are ignored. A switched-off fare is hidden, not cleared,
     * so its text still takes part in onSave's validation and is still saved.
     */
    public final void updateFareVisibility(int id) {
        if (R.id.switch_initial_fare == id) {
            boolean isEnableInitialFare = switchInitialFare.isChecked();
            vInitialFare.setVisibility(
                    isEnableInitialFare ? View.VISIBLE: View.GONE
            );
        } else if (R.id.switch_wating_fare == id) {
            boolean isEnableWaitingFare = switchWaitingFare.isChecked();
            vWaitingFare.setVisibility(
                    isEnableWaitingFare ? View.VISIBLE: View.GONE
            );
        }
    }

    @OnClick(R.id.btn_save)
    public void onSave() {
        boolean isValid = true;
        List<EditText> emptyCheckList = Arrays.asList(
                vInitialFare,
                vFarePerKm,
                vWaitingFare,
                vExchangeRate
        );

        // Every field is checked, so all empty or unreadable ones (such as ".") get an error mark,
        // not just the first.
        for (EditText v : emptyCheckList) {
            try {
                Double.parseDouble(v.getText().toString());
            } catch (NumberFormatException e) {
                isValid = false;
                v.setError(getResources().getString(R.string.empty_field));
            }
        }

        if (isValid) {
            // The rate is read even for local-currency tariffs, because it is always passed to the
            // new Tariff and validation required it.
            double exchangeRate = Double.parseDouble(vExchangeRate.getText().toString());

            double initFare;
            double farePerKm;
            double waitFare;

            // With USD chosen, a fare per km of 1.5 and a rate of 90 is stored as 135; with local
            // chosen, the typed values are kept as they are.
            if (vRadioButtonUsd.isChecked()) {
                // AppCompatEditText.getText is marked nullable, hence requireNonNull; the parse
                // cannot fail here because validation already parsed the same text.
                initFare = Double.parseDouble(Objects.requireNonNull(vInitialFare.getText()).toString()) * exchangeRate;
                farePerKm = Double.parseDouble(vFarePerKm.getText().toString()) * exchangeRate;
                waitFare = Double.parseDouble(Objects.requireNonNull(vWaitingFare.getText()).toString()) * exchangeRate;
            } else {
                initFare = Double.parseDouble(Objects.requireNonNull(vInitialFare.getText()).toString());
                farePerKm = Double.parseDouble(vFarePerKm.getText().toString());
                waitFare = Double.parseDouble(Objects.requireNonNull(vWaitingFare.getText()).toString());
            }
            Tariff newTariff = new Tariff(
                    isNew,
                    String.valueOf(vTariffName.getText()),
                    switchInitialFare.isChecked(),
                    initFare,
                    farePerKm,
                    switchWaitingFare.isChecked(),
                    waitFare,
                    exchangeRate,
                    vRadioButtonUsd.isChecked());
            // Reusing the loaded id makes the put overwrite that tariff; with id 0, ObjectBox
            // inserts a new one instead.
            newTariff.setId(tariffId);

            TariffManager.getInstance().tariffBox.put(newTariff);
            // Posted after the put, so subscribers that reread the store see the saved values.
            EventBus.getDefault().post(new TariffCheckedEvent());
            Toast.makeText(getActivity(), "successful save", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.switch_initial_fare, R.id.switch_wating_fare})
    public void onSwitchClick(View v) {
        updateFareVisibility(v.getId());
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_tariff_setting_fragment, container, false);
        // Views must be bound before registering, because onTariffItemEvent writes straight into
        // them.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbind and unregister mirror onCreateView, so no event reaches the handler once its view
        // fields are null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTariffItemEvent(TariffItemEvent event) {
        tariffId = event.id;
        // The tariff is loaded fresh from the store by the event's id, not carried in the event.
        tariff = TariffManager.getInstance().tariffBox.get(tariffId);
        isNew = tariff.isActive();
        vTariffName.setText(tariff.getName());

        // fares are stored in local currency; show them in the tariff's own currency
        vInitialFare.setText(String.valueOf(tariff.isUSD() ? tariff.getInitialFare() / tariff.getExchangeRate() : tariff.getInitialFare()));
        // As with the initial fare above, a USD tariff with a stored 135 and a rate of 90 shows
        // 1.5 here.
        vFarePerKm.setText(String.valueOf(tariff.isUSD() ? tariff.getFarePerKm() / tariff.getExchangeRate() : tariff.getFarePerKm()));
        vWaitingFare.setText(String.valueOf(tariff.isUSD() ? tariff.getWaitingFare() / tariff.getExchangeRate() : tariff.getWaitingFare()));

        vExchangeRate.setText(String.valueOf(tariff.getExchangeRate()));

        switchInitialFare.setChecked(tariff.isEnableInitialFare());
        switchWaitingFare.setChecked(tariff.isEnableWaitingFare());

        // Both buttons are set explicitly, so exactly one currency is checked after loading.
        vRadioButtonUsd.setChecked(tariff.isUSD());
        vRadioButtonLocal.setChecked(!tariff.isUSD());

        List<SwitchCompat> switchCompatList = Arrays.asList(
                switchInitialFare,
                switchWaitingFare
        );
        // setChecked does not fire the switches' click listeners, so visibility is refreshed here
        // by hand for each switch.
        for (SwitchCompat sw : switchCompatList) {
            updateFareVisibility(sw.getId());
        }

    }

}
