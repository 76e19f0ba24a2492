/*
 * Supplies the Tariff entity's name, class, cursor factory, id getter and property list through
 * the methods of j7.c_2. Each method returns a static single instance, so repeated calls give the
 * same objects.
 */
package com.ixvivex.taxiriel.model;

import j7.f_2;

public final class TariffEntityInfo implements j7.c_2<Tariff> {

    public static final TariffCursor.Factory CURSOR_FACTORY = new TariffCursor.Factory();

    public static final TariffEntityInfo.TariffIdGetter ID_GETTER = new TariffEntityInfo.TariffIdGetter();

    public static final TariffEntityInfo INSTANCE = new TariffEntityInfo();

    /**
     * Declared after INSTANCE, so INSTANCE is already set when each f_2 is built. Ids 2 to 10 must
     * match the constants in TariffCursor, for example farePerKm is 4 in both.
     */
    public static final f_2<Tariff>[] ALL_PROPERTIES = new f_2[]{new f_2<>(INSTANCE),
            new f_2<>(INSTANCE, 2, "name", "name"),
            new f_2<>(INSTANCE, 7, "isEnableInitialFare", "isEnableInitialFare"),
            new f_2<>(INSTANCE, 3, "initialFare", "initialFare"),
            new f_2<>(INSTANCE, 4, "farePerKm", "farePerKm"),
            new f_2<>(INSTANCE, 8, "isEnableWaitingFare", "isEnableWaitingFare"),
            new f_2<>(INSTANCE, 5, "waitingFare", "waitingFare"),
            new f_2<>(INSTANCE, 6, "exchangeRate", "exchangeRate"),
            new f_2<>(INSTANCE, 9, "isActive", "isActive"),
            new f_2<>(INSTANCE, 10, "isUSD", "isUSD")};

    @Override
    public final String g() {
        return "Tariff";
    }

    @Override
    public final l7.a_2<Tariff> m() {
        return CURSOR_FACTORY;
    }

    @Override
    public final l7.b_2<Tariff> q() {
        return ID_GETTER;
    }

    @Override
    public final f_2<Tariff>[] u() {
        return ALL_PROPERTIES;
    }

    @Override
    public final Class<Tariff> v() {
        return Tariff.class;
    }

    public static final class TariffIdGetter implements l7.b_2<Tariff> {

    }
}
