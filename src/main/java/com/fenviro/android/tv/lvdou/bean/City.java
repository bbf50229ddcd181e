/*
 * One city node of the province, city and county tree used by a picker, holding its name, code and
 * counties.
 */
package com.fenviro.android.tv.lvdou.bean;

import java.util.ArrayList;
import java.util.List;

/** A city of the city picker with its counties. */
public class City {

    private String code;
    private String cityName;
    /**
     * Starts as an empty list, so getCountyList returns null only if setCountyList was given null.
     */
    private List<County> countyList = new ArrayList<>();

    public void setCode(String code) {
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }

    /**
     * The picker shows the city name as the item text; it is null if the name was never set.
     */
    @Override
    public String toString() {
        return cityName;
    }
}
