/*
 * ObjectBox entity for one tariff: a name, a per-km fare, initial and waiting fares that each
 * depend on an enable flag, an exchange rate, and active and USD flags. After construction only id
 * and the active flag have setters. The getters for the two optional fares return 0 when their
 * flag is off, and TariffCursor stores the values those getters return.
 */
package com.ixvivex.taxiriel.model;

import io.objectbox.annotation.Entity;

@Entity
public class Tariff {
    /**
     * Package-private so TariffCursor can write back the id it receives; starts at 0 on a new
     * Tariff.
     */
    long id;

    private String name;
    private boolean isEnableInitialFare;
    private double initialFare;
    private double farePerKm;
    private boolean isEnableWaitingFare;
    private double waitingFare;
    private double exchangeRate;
    private boolean isActive;
    private boolean isUSD;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnableInitialFare() {
        return this.isEnableInitialFare;
    }


    public final boolean isEnableWaitingFare() {
        return this.isEnableWaitingFare;
    }


    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isUSD() {
        return this.isUSD;
    }

    /**
     * The stored amount is hidden while the flag is off, for example initialFare 3.0 with the flag
     * off returns 0.0.
     */
    public final double getInitialFare() {
        return this.isEnableInitialFare ? this.initialFare : 0.0D;
    }

    public final double getFarePerKm() {
        return this.farePerKm;
    }

    public final double getWaitingFare() {
        return this.isEnableWaitingFare ? this.waitingFare : 0.0D;
    }

    public final double getExchangeRate() {
        return this.exchangeRate;
    }

    public final void setActive(boolean active) {
        this.isActive = active;
    }

    /**
     * Returns the name, which may be null because the no-argument constructor leaves it unset.
     */
    @Override
    public final String toString(){
        return this.name;
    }

    /**
     * Leaves every field at its default: no name, all flags false and all amounts 0.
     */
    public Tariff(){
    }

    /**
     * The argument order differs from the field order: isActive comes first and the USD flag comes
     * last.
     */
    public Tariff(boolean isActive, String name,
                  boolean enableInitialFare,
                  double initialFare,
                  double farePerKm,
                  boolean enableWaitingFare,
                  double waitingFare,
                  double exchangeRate,
                  boolean USD){

        this.isActive = isActive;
        this.name = name;
        this.isEnableInitialFare = enableInitialFare;
        this.initialFare = initialFare;
        this.farePerKm = farePerKm;
        this.isEnableWaitingFare = enableWaitingFare;
        this.waitingFare = waitingFare;
        this.exchangeRate = exchangeRate;
        this.isUSD = USD;

    }


}
