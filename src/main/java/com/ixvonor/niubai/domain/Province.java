/*
 * The top of the region tree: a Region that holds its cities, each City holding its counties.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 地区库中的省份
 */
public class Province extends Region {
    /**
     * 该省份下的城市
     */
    private List<City> city;

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
