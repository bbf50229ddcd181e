/*
 * Describes how a list lays out its items: a type string, "rect" or "list", and a float ratio,
 * with two preset factories (rect at 0.75, list at 1.0). It is passed between components as a
 * Parcelable that writes the type and then the ratio.
 */
package com.fenviro.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** How a list shows its items: "rect" cells with a ratio, or a "list". */
public class Style implements Parcelable {

    private String type;
    private float ratio;

    public Style(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    public static Style rect() {
        return new Style("rect", 0.75f);
    }

    public static Style list() {
        return new Style("list", 1.0f);
    }

    public String getType() {
        // A null type, which the constructor or a parcel may supply, reads as "rect", so isList is
        // false for it.
        return type == null ? "rect" : type;
    }

    public boolean isList() {
        return "list".equals(getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel, which reads the string before the float.
        dest.writeString(type);
        dest.writeFloat(ratio);
    }

    public static final Creator<Style> CREATOR = new Creator<Style>() {
        @Override
        public Style createFromParcel(Parcel source) {
            return new Style(source.readString(), source.readFloat());
        }

        @Override
        public Style[] newArray(int size) {
            return new Style[size];
        }
    };
}
