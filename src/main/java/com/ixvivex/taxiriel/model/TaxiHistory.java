/*
 * ObjectBox entity for one history record: a date, a distance in km, a total fare, the total and
 * waiting times as strings, and an exchange rate. Each of these has a getter and a setter, while
 * id is written by TaxiHistoryCursor.
 */
package com.ixvivex.taxiriel.model;

import io.objectbox.annotation.Entity;

import java.util.Date;

@Entity
public class TaxiHistory {
    /**
     * Package-private and without an accessor; TaxiHistoryCursor reads it and assigns it after a
     * store, starting from 0.
     */
    long id;

    /**
     * May be null, in which case TaxiHistoryCursor writes the date with property id 0.
     */
    private Date date;
    /**
     * The capitalised name matches the property name "DistanceKm" in TaxiHistoryEntityInfo, so the
     * two must stay in step.
     */
    private double DistanceKm;
    private double totalFare;
    /**
     * Times are kept as preformatted strings, and either one may be null.
     */
    private String totalTime;
    private String waitingTime;

    private double exchangeRate;

    public final Date getDate() {
        return this.date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final String getTotalTime() {
        return this.totalTime;
    }

    public final void setTotalTime(String t) {
        this.totalTime = t;
    }

    public final void setWaitingTime(String t) {
        this.waitingTime = t;
    }

    public final String getWaitingTime() {
        return this.waitingTime;
    }

    public final double getExchangeRate() {
        return this.exchangeRate;
    }

    public final void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public final double getDistanceKm() {
        return this.DistanceKm;
    }

    public final void setDistanceKm(double dist) {
        this.DistanceKm = dist;
    }

    public final double getTotalFare() {
        return this.totalFare;
    }

    public final void setTotalFare(double fare) {
        this.totalFare = fare;
    }

}
