/*
 * The settings screen shows the app version, the current tariff's name and the chosen language,
 * and opens the tariff, history, language and privacy policy screens. The generated binding class
 * fills the two text fields and routes the four row clicks to the on...Click handlers.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.util.AppPreferences;

import base.BaseActivity;
import db.TariffManager;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.current_language) TextView currentLanguage;
    @BindView(R.id.current_tariff) TextView currentTariff;

    @Override
    public final int getTitleRes() {
        return R.string.setting_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The about text is found directly rather than bound, and shows a fixed version string,
        // for example "Taxi Riel v2.1.9".
        TextView aboutAppText = findViewById(R.id.about);
        aboutAppText.setText(String.format("Taxi Riel v%s", "2.1.9"));

        ButterKnife.bind(this);
    }

    /**
     * The tariff and language labels are refilled on every resume, not once in onCreate, so they
     * show the new values when the user returns from the tariff or language screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        currentTariff.setText(TariffManager.getInstance().getCurrentTariff().getName());

        String language =
                AppPreferences.getInstance().prefs
                        .getString("TAXI_RIEL_LANGUAGE",
                                   "system");

        // The keys match the values LanguageActivity stores. Any other value leaves the label
        // unchanged, because no default case exists.
        switch (language) {
            case "system":
                currentLanguage.setText(R.string.system_language);
                break;
            case "en":
                currentLanguage.setText("English");
                break;
            case "km":
                // Khmer is shown by its own name, not through a string resource, so it reads the
                // same in every locale.
                currentLanguage.setText("ខ្មែរ");
                break;
        }
    }

    /**
     * Each handler uses setFlags, which replaces any flags, with SINGLE_TOP only, so a second tap
     * does not stack another copy when that screen is already on top.
     */
    @OnClick
    public void onTariffsClick() {
        Intent i = new Intent(this, TariffSettingActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @OnClick
    public void onHistoryClick() {
        Intent i = new Intent(this, HistoryActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @OnClick
    public void onLanguageClick() {
        Intent i = new Intent(this, LanguageActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @OnClick
    public void onPrivacyPolicy() {
        Intent i = new Intent(this, PrivacyPolicyWebActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}
