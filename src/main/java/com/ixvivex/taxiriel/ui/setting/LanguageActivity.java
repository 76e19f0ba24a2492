/*
 * Lets the user pick English, Khmer or the device language for the app. The choice is stored under
 * the key "TAXI_RIEL_LANGUAGE" in the shared preferences as "en", "km" or "system". On create, the
 * stored value sets the locale and a check mark on one of the three buttons. A click stores the
 * new value, applies the locale, and then restarts the main screen.
 */
package com.ixvivex.taxiriel.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvivex.taxiriel.R;
import com.ixvivex.taxiriel.ui.MainActivity;
import com.ixvivex.taxiriel.util.AppPreferences;
import com.ixvivex.taxiriel.util.LocaleHelper;

import base.BaseActivity;

import java.util.Locale;

public class LanguageActivity extends BaseActivity {
    @BindView(R.id.btnEnglish) TextView btnEnglish;
    @BindView(R.id.btnKhmer) TextView btnKhmer;
    @BindView(R.id.btnDefault) TextView btnDefault;

    @Override
    public final int getTitleRes() {
        return R.string.language_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_language;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // With nothing stored, "system" is the default. Any value other than "km" or "en" also
        // takes the last branch.
        final String language = AppPreferences.getInstance().prefs
                                        .getString("TAXI_RIEL_LANGUAGE", "system");

        // Each branch clears the right-hand drawable of two buttons and puts the check drawable on
        // the third, so exactly one button shows as chosen.
        if(language.equals("km")){
            LocaleHelper.setLocale(getBaseContext(), "km");
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }else if(language.equals("en")){
            LocaleHelper.setLocale(getBaseContext(), "en");
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }else{
            // The system choice uses the language of the JVM's default locale, for example "km" on
            // a device set to Khmer.
            LocaleHelper.setLocale(getBaseContext(), Locale.getDefault().getLanguage());
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }
    }

    /**
     * This carries no ids of its own; the generated binding class sends clicks from all three
     * buttons here, and the branch is picked by view id.
     */
    @OnClick
    public void onLanguageClick(View v) {
        if(v.getId() == R.id.btnKhmer){
            // The value is saved before the locale changes, so the choice is still there when the
            // restarted screens or a later onCreate read it back; apply writes in the background.
            AppPreferences.getInstance().prefs.edit().putString("TAXI_RIEL_LANGUAGE", "km").apply();
            LocaleHelper.setLocale(getBaseContext(), "km");
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }else if(v.getId() == R.id.btnEnglish){
            AppPreferences.getInstance().prefs.edit().putString("TAXI_RIEL_LANGUAGE", "en").apply();
            LocaleHelper.setLocale(getBaseContext(), "en");
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }else if(v.getId() == R.id.btnDefault){
            AppPreferences.getInstance().prefs.edit().putString("TAXI_RIEL_LANGUAGE", "system").apply();
            LocaleHelper.setLocale(getBaseContext(), Locale.getDefault().getLanguage());
            btnKhmer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            btnDefault.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check, 0);
        }

        // This closes the language screen and starts MainActivity with CLEAR_TOP and NEW_TASK, so
        // activities above an existing main screen in its task are removed. Clicks on views other
        // than the three buttons also reach this restart.
        finish();
        final Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
