package com.ixvonor.niubai.domain;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 地区库中的城市，滚轮上显示 region_name
 */
public class City implements IPickerViewData {
    private String region_id;
    private String region_name;
    /**
     * 该城市下的区县
     */
    private List<County> county;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<County> getCounty() {
        return county;
    }

    public void setCounty(List<County> county) {
        this.county = county;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
