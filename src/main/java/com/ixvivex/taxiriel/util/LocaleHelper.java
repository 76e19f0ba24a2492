/*
 * Changes the given context's resource configuration to a locale built from the language alone, so
 * later resource lookups through that context use it. Example: "en" gives a locale with language
 * en and no country.
 */
package com.ixvivex.taxiriel.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language to a context's resources. Locale.getDefault() is left as it is.
 */
public final class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
