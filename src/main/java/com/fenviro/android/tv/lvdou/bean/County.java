package com.fenviro.android.tv.lvdou.bean;

/** A county of the city picker; its code is the weather location code. */
public class County {

    private String countyName;
    private String code;

    /**
     * The name, or null when none was set.
     */
    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return countyName;
    }
}
