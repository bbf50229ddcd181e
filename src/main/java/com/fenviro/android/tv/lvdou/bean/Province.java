/*
 * One province node of the picker tree, holding its cities; toString returns the province name so
 * a list widget can show it.
 */
package com.fenviro.android.tv.lvdou.bean;

import java.util.ArrayList;
import java.util.List;

/** A province of the city picker with its cities. */
public class Province {

    private String provinceName;
    private String provinceCode;
    /**
     * Starts empty, so getCityList returns null only if setCityList was given null.
     */
    private List<City> cityList = new ArrayList<>();

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Takes no argument and always sets the code to an empty string.
     */
    public void setProvinceCode() {
        this.provinceCode = "";
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        return provinceName;
    }
}
