/*
 * Writes a Tariff to ObjectBox through the Cursor base class. The static block sets the property
 * ids, which must match those in TariffEntityInfo.ALL_PROPERTIES. a(entity) sends the properties
 * in two collect calls and stores the id the second call returns on the entity. Instances are
 * created by the nested Factory, which TariffEntityInfo holds as CURSOR_FACTORY.
 */
package com.ixvivex.taxiriel.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TariffCursor extends Cursor {
    /**
     * Property ids are assigned in the static block; each one must equal the id given to the same
     * property in TariffEntityInfo, for example EXCHANGE_RATE and exchangeRate are both 6.
     */
    public static final int IS_ACTIVE;

    public static final int EXCHANGE_RATE;

    public static final int FARE_PER_KM;

    public static final int IS_USD;

    public static final int INITIAL_FARE;

    public static final int WAITING_FARE;

    public static final int NAME;

    public static final int ENABLE_INITIAL_FARE;

    public static final int ENABLE_WAITING_FARE;

    @Override
    public final long a(Object entity) {
        Tariff tariff = (Tariff) entity;
        String name = tariff.getName();
        // A null name is passed with id 0 in place of NAME. Booleans are sent as the longs 1 or 0,
        // and the initial and waiting fares are written through their getters, so a fare whose
        // flag is off is stored as 0.0 whatever its field value is.
        int nameId = name != null ? NAME : 0;
        // The name, the flags and the initial fare go in the first call, the other doubles with the id in the second.
        Cursor.collect313311(this.s, 0L, 1, nameId, name, 0, null, 0, null, 0, null, ENABLE_INITIAL_FARE,
                tariff.isEnableInitialFare() ? 1L : 0L, ENABLE_WAITING_FARE, tariff.isEnableWaitingFare() ? 1L : 0L,
                IS_ACTIVE, tariff.isActive() ? 1L : 0L, IS_USD, tariff.isUSD() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F,
                INITIAL_FARE, tariff.getInitialFare());
        // tariff.id, which starts at 0 on a new Tariff, goes into the second call; the id it
        // returns is assigned back to tariff.id and is also the result of this method.
        return tariff.id = Cursor.collect002033(this.s, tariff.id, 2, 0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F,
                FARE_PER_KM, tariff.getFarePerKm(), WAITING_FARE, tariff.getWaitingFare(), EXCHANGE_RATE,
                tariff.getExchangeRate());
    }

    static {
        // Reading the entity info makes sure it is initialized first.
        TariffCursor.Factory factory = TariffEntityInfo.CURSOR_FACTORY;
        // The id constants are fixed numbers; only the first read of CURSOR_FACTORY can trigger
        // initialization of TariffEntityInfo.
        factory = TariffEntityInfo.CURSOR_FACTORY;
        NAME = 2;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        ENABLE_INITIAL_FARE = 7;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        INITIAL_FARE = 3;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        FARE_PER_KM = 4;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        ENABLE_WAITING_FARE = 8;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        WAITING_FARE = 5;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        EXCHANGE_RATE = 6;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        IS_ACTIVE = 9;
        factory = TariffEntityInfo.CURSOR_FACTORY;
        IS_USD = 10;
    }

    /**
     * Passes TariffEntityInfo.INSTANCE to the base class along with the transaction, handle and
     * store.
     */
    public TariffCursor(Transaction transaction, long cursorHandle, BoxStore store) {
        super(transaction, cursorHandle, TariffEntityInfo.INSTANCE, store);
    }

    /**
     * Creates a new TariffCursor for each call; a single Factory is held in
     * TariffEntityInfo.CURSOR_FACTORY.
     */
    public static final class Factory implements l7.a_2<Tariff> {
        @Override
        public final Cursor<Tariff> a(Transaction transaction, long cursorHandle, BoxStore store) {
            return new TariffCursor(transaction, cursorHandle, store);
        }
    }
}
