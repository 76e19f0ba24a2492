/*
 * Supplies the TaxiHistory entity's name, class, cursor factory, id getter and property list
 * through the methods of j7.c_2, each as a static single instance. The properties are built in the
 * static block after INSTANCE is set, and DATE is also kept as its own public field.
 */
package com.ixvivex.taxiriel.model;

import j7.f_2;

public final class TaxiHistoryEntityInfo implements j7.c_2<TaxiHistory> {

    public static final TaxiHistoryCursor.Factory CURSOR_FACTORY = new TaxiHistoryCursor.Factory();

    public static final TaxiHistoryEntityInfo.TaxiHistoryIdGetter ID_GETTER = new TaxiHistoryEntityInfo.TaxiHistoryIdGetter();

    public static final TaxiHistoryEntityInfo INSTANCE = new TaxiHistoryEntityInfo();

    /**
     * Assigned in the static block and also used as the second entry of ALL_PROPERTIES.
     */
    public static final f_2<TaxiHistory> DATE;
    public static final f_2<TaxiHistory>[] ALL_PROPERTIES;


    @Override
    public final String g() {
        return "TaxiHistory";
    }

    @Override
    public final l7.a_2<TaxiHistory> m() {
        return CURSOR_FACTORY;
    }

    @Override
    public final l7.b_2<TaxiHistory> q() {
        return ID_GETTER;
    }

    @Override
    public final f_2<TaxiHistory>[] u() {
        return ALL_PROPERTIES;
    }

    @Override
    public final Class<TaxiHistory> v() {
        return TaxiHistory.class;
    }

    static {
        // Static initializers run in source order, so INSTANCE, which is declared above this
        // block, is already set here.
        f_2 idProperty = new f_2<>(INSTANCE);
        DATE = new f_2<>(INSTANCE, 2, "date", "date");

        // Ids 2 to 7 must equal the constants in TaxiHistoryCursor, for example exchangeRate is 7
        // in both; the name "DistanceKm" keeps the capital letter of its field.
        ALL_PROPERTIES = new f_2[]{idProperty, DATE, new f_2<>(INSTANCE, 3, "DistanceKm", "DistanceKm"),
                new f_2<>(INSTANCE, 4, "totalFare", "totalFare"), new f_2<>(INSTANCE, 5, "totalTime", "totalTime"),
                new f_2<>(INSTANCE, 6, "waitingTime", "waitingTime"),
                new f_2<>(INSTANCE, 7, "exchangeRate", "exchangeRate")};

    }

    public static final class TaxiHistoryIdGetter implements l7.b_2<TaxiHistory> {

    }
}
