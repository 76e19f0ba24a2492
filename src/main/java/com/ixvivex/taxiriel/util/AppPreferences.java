/*
 * Process-wide holder of one private preferences file. App.onCreate calls init, after which
 * getInstance returns it. Before init, getInstance returns null, and a second init replaces the
 * holder.
 */
package com.ixvivex.taxiriel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once by the Application.
 */
public final class AppPreferences {
    private static AppPreferences instance;

    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("taxi_riel", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppPreferences(context);
    }

    public static AppPreferences getInstance() {
        return instance;
    }
}
