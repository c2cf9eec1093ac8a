// Stand-in for the Baidu Map SDK's LatLngBounds: the app only uses its Builder to collect points.
package com.baidu.mapapi.model;

public class LatLngBounds {

    public static class Builder {
        private double south = 90, west = 180, north = -90, east = -180;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude);
            east = Math.max(east, p.longitude);
            return this;
        }
    }
}
