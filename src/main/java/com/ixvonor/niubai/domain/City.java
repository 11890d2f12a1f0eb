/*
 * A Region that also carries its counties, forming the middle level of the province, city and
 * county tree.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 地区库中的城市
 */
public class City extends Region {
    /**
     * 该城市下的区县
     */
    private List<County> county;

    public List<County> getCounty() {
        return county;
    }

    public void setCounty(List<County> county) {
        this.county = county;
    }
}
