/*
 * Pairs a tab index with a selected Country. Both values are set in the constructor and can be
 * replaced later through the setters.
 */
package com.solvotix.lovebirds.entity;

public class TabCountry {
    private int currentTab;
    private Country country;

    public TabCountry(int currentTab, Country country) {
        this.currentTab = currentTab;
        this.country = country;
    }

    public Country getCountry() {
        return country;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
