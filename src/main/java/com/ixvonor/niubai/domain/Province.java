package com.ixvonor.niubai.domain;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 地区库中的省份，滚轮上显示 region_name
 */
public class Province implements IPickerViewData {
    private String region_id;
    private String region_name;
    /**
     * 该省份下的城市
     */
    private List<City> city;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
