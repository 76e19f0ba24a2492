/*
 * Holds a trip's distance in metres, elapsed time and waiting time, and prices the trip with the
 * current tariff from TariffManager. calculateFare reads that tariff on each call, turns the
 * distance into km and adds a charge for waiting. Duration and WaitingTime each wrap a millisecond
 * count together with its whole seconds.
 */
package com.ixvivex.taxiriel.model;

import db.TariffManager;

public final class Trip {
    public boolean running;
    public Trip.Duration elapsedTime;
    public double distanceMeters;
    public Trip.WaitingTime waitingTime;

   public final double getDistanceKm() {

        // The division is done in double arithmetic, for example 2500 m gives 2.5 km.
        return distanceMeters / 1000;
    }

    public final double calculateFare() {
        // The tariff is looked up on each call, so a change of current tariff affects the next
        // fare computed.
        Tariff tariff = TariffManager.getInstance().getCurrentTariff();

        // Example: 150 s of waiting gives 150 / 60 = 2 whole minutes, and with a waiting fare of
        // 1.5 that adds 3.0; getWaitingFare returns 0 when waiting fares are off.
        Trip.Duration waitingTime = this.waitingTime;
        // Waiting is charged per full minute.
        double waitingFare = waitingTime != null?(double)(waitingTime.seconds / 60) * tariff.getWaitingFare():0.0D;


        // Example with initial fare 10 and 4 per km: 0.8 km costs 10 plus waiting, while 2.5 km
        // costs (2.5 - 1) * 4 + 10 = 16 plus waiting.
        if(tariff.isEnableInitialFare()) {
            // The initial fare covers the first kilometre.
            return getDistanceKm() <= 1.0D?tariff.getInitialFare() + waitingFare:(getDistanceKm() > 1.0D?(getDistanceKm() - 1.0D) * tariff.getFarePerKm() + tariff.getInitialFare() + waitingFare:0.0D);
        } else {
            // Without an initial fare every kilometre is charged, for example 2.5 km at 4 per km
            // costs 10 plus waiting.
            return getDistanceKm() * tariff.getFarePerKm() + waitingFare;
        }
    }

    public static class Duration {
        public final int seconds;
        public final long millis;


        public Duration(long millis) {
            this.millis = millis;
            // Whole seconds drop the remainder, for example 2999 ms gives 2.
            this.seconds = (int)this.millis / 1000;
        }
    }

    public static final class WaitingTime extends Trip.Duration {


        public WaitingTime(long millis) {
            super(millis);
        }
    }

    /**
     * Both times start at zero, so calculateFare always finds a waitingTime unless the field is
     * later set to null.
     */
    public Trip() {
        this.elapsedTime = new Trip.Duration(0L);
        this.waitingTime = new Trip.WaitingTime(0L);
    }
}
