/*
 * Holds a longitude and a latitude as strings, so any numeric use must parse them first.
 */
package com.bramevia.malls.business.entity;

public class CommandAjxx {
    private String longitude;
    private String latitude;

    public CommandAjxx() {
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

}
