/*
 * Base for province, city and county, holding an id and a name; getPickerViewText passes the name
 * to the wheel picker.
 */
package com.ixvonor.niubai.domain;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 地区库中的一个地区（省、市或区县），滚轮上显示 region_name
 */
public class Region implements IPickerViewData {
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    /**
     * There is no name getter, so read the name back through getPickerViewText.
     */
    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
