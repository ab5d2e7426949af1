package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu map search's PoiInfo (com.baidu.mapapi.search.core): one place found by
 * PoiSearch, with its name, address, city and location.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public String address;
    public String city;
    /**
     * The location is private in this stub and can be read only through getLocation(), while
     * Baidu's PoiInfo also exposes it as the public field location.
     */
    private LatLng location;

    public PoiInfo(String name, String address, String city, LatLng location) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(location.latitude);
        dest.writeDouble(location.longitude);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source.readString(), source.readString(), source.readString(),
                    new LatLng(source.readDouble(), source.readDouble()));
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
