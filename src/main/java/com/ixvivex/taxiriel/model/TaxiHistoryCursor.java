/*
 * Writes a TaxiHistory to ObjectBox through the Cursor base class, in the same way as
 * TariffCursor. The static block sets property ids that must match TaxiHistoryEntityInfo.
 * a(entity) sends the two strings, the date and the distance in a first collect call, then the
 * total fare and exchange rate with the id in a second call, and stores the returned id on the
 * entity. The nested Factory creates instances and is held as
 * TaxiHistoryEntityInfo.CURSOR_FACTORY.
 */
package com.ixvivex.taxiriel.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class TaxiHistoryCursor extends Cursor {
    /**
     * Property ids are assigned in the static block and must equal those in TaxiHistoryEntityInfo,
     * for example TOTAL_FARE is 4 in both.
     */
    public static final int EXCHANGE_RATE;

    public static final int DATE;

    public static final int TOTAL_FARE;

    public static final int WAITING_TIME;

    public static final int TOTAL_TIME;

    public static final int DISTANCE_KM;

    @Override
    public final long a(Object entity) {
        TaxiHistory history = (TaxiHistory) entity;
        String totalTime = history.getTotalTime();
        // A null string is passed with id 0 in place of its property id.
        int totalTimeId = totalTime != null ? TOTAL_TIME : 0;
        String waitingTime = history.getWaitingTime();
        int waitingTimeId = waitingTime != null ? WAITING_TIME : 0;
        Date date = history.getDate();
        int dateId;
        // A null date also gets id 0, and its value is then sent as 0, so getTime is never called
        // on null.
        if (date != null) {
            dateId = DATE;
        } else {
            dateId = 0;
        }

        // The date is sent as its getTime() milliseconds in a long slot, and the distance takes
        // the final double slot.
        Cursor.collect313311(this.s, 0L, 1, totalTimeId, totalTime, waitingTimeId, waitingTime, 0, null, 0, null,
                dateId, dateId != 0 ? date.getTime() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, DISTANCE_KM,
                history.getDistanceKm());
        // The trailing 0 and 0.0 fill a double slot with no property. history.id, which starts at
        // 0, goes in, and the returned id is written back and returned.
        return history.id = Cursor.collect002033(this.s, history.id, 2, 0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F,
                TOTAL_FARE, history.getTotalFare(), EXCHANGE_RATE, history.getExchangeRate(), 0, 0.0);
    }

    static {
        // Reading the entity info makes sure it is initialized first.
        TaxiHistoryCursor.Factory factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        DATE = 2;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        DISTANCE_KM = 3;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        TOTAL_FARE = 4;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        TOTAL_TIME = 5;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        WAITING_TIME = 6;
        factory = TaxiHistoryEntityInfo.CURSOR_FACTORY;
        EXCHANGE_RATE = 7;
    }

    /**
     * Passes TaxiHistoryEntityInfo.INSTANCE to the base class along with the transaction, handle
     * and store.
     */
    public TaxiHistoryCursor(Transaction transaction, long cursorHandle, BoxStore store) {
        super(transaction, cursorHandle, TaxiHistoryEntityInfo.INSTANCE, store);
    }



    public static final class Factory implements l7.a_2<TaxiHistory> {
        @Override
        public final Cursor<TaxiHistory> a(Transaction transaction, long cursorHandle, BoxStore store) {
            return new TaxiHistoryCursor(transaction, cursorHandle, store);
        }
    }
}
