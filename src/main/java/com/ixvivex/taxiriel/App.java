/*
 * Runs once per process before any screen. It opens the object store with both entity types, hands
 * it to TariffManager, opens the preferences, then applies the saved language. The order matters,
 * because reading the language needs AppPreferences to be set up.
 */
package com.ixvivex.taxiriel;

import android.app.Application;

import com.ixvivex.taxiriel.model.TariffEntityInfo;
import com.ixvivex.taxiriel.model.TaxiHistoryEntityInfo;
import com.ixvivex.taxiriel.util.AppPreferences;
import com.ixvivex.taxiriel.util.LocaleHelper;

import db.TariffManager;

import io.objectbox.BoxStore;

import java.io.File;
import java.util.Locale;


/**
 * Opens the store and the preferences, and applies the stored language.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BoxStore boxStore = new BoxStore(new File(getFilesDir(), "objectbox"),
                TariffEntityInfo.INSTANCE, TaxiHistoryEntityInfo.INSTANCE);
        TariffManager.init(boxStore);
        AppPreferences.init(this);
        String language = AppPreferences.getInstance().prefs.getString("TAXI_RIEL_LANGUAGE", "system");
        // The stored value system means follow the device language.
        LocaleHelper.setLocale(this, language.equals("system") ? Locale.getDefault().getLanguage() : language);
    }
}
