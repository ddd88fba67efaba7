/*
 * Serializable holder for search filter options: area and subway choices as lists of
 * FilterTwoEntity and price choices as a list of FilterEntity. Each list has a plain getter and
 * setter that stores or returns the reference as given, with no null checks.
 */
package com.valmelin.land.tenant.mvp.ui.search.entity;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable{

    private List<FilterTwoEntity> areas;
    private List<FilterTwoEntity> subways;
    private List<FilterEntity> prices;

    public List<FilterTwoEntity> getAreas() {
        return areas;
    }

    public void setAreas(List<FilterTwoEntity> areas) {
        this.areas = areas;
    }

    public List<FilterTwoEntity> getSubways() {
        return subways;
    }

    public void setSubways(List<FilterTwoEntity> subways) {
        this.subways = subways;
    }

    public List<FilterEntity> getPrices() {
        return prices;
    }

    public void setPrices(List<FilterEntity> prices) {
        this.prices = prices;
    }
}
