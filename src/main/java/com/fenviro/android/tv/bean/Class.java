/*
 * Gson model of a site type: type_id and type_name map to fields, and their getters return "" for
 * null.
 */
package com.fenviro.android.tv.bean;

import com.google.gson.annotations.SerializedName;

/** A type (category) of a site; filter is null when the type has no filters. */
public class Class {

    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;
    private Boolean filter;

    public String getTypeId() {
        return typeId == null ? "" : typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Boolean getFilter() {
        return filter;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public boolean toggleFilter() {
        // Both null and false become true, and true becomes false. So the first toggle of an unset
        // filter returns true.
        filter = filter == null || !filter;
        return filter;
    }
}
