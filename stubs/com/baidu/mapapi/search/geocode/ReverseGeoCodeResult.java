// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult: the address at a point and the places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private final String address;
    private final LatLng location;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(String address, LatLng location, AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.address = address;
        this.location = location;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
        // Only a null address sets the error in this stub, whereas in the SDK the error comes from
        // the search service's answer.
        if (address == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
