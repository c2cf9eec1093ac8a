/*
 * Describes one store: name, address, coordinates, distance, a nested ReceiverAddress, overall
 * business hours and one hours string per weekday. It is Parcelable so a store can be passed
 * between screens or kept inside another object, as User does with default_store. Reading and
 * writing form a single fixed sequence of fifteen values. The Parcel constructor and writeToParcel
 * must list them identically, and the nested address sits in the middle of that sequence, so its
 * own layout is part of this one. All values are strings except the address, and nothing here
 * parses coordinates or hours.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店
 */
public class StoreMainEntity implements Parcelable {
    private String id;
    private String store_name;
    private String store_address;
    /**
     * Latitude and longitude are text; any distance or map calculation must parse them elsewhere.
     */
    private String latitude;
    private String longitude;
    private String distance;
    /**
     * Nested address object; it may be null, and a null survives a round trip through the parcel.
     */
    private ReceiverAddress address;
    /**
     * Free-form hours text next to the per-day strings below; nothing here relates the two or
     * checks either format.
     */
    private String business_hours;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    public StoreMainEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ReceiverAddress getAddress() {
        return address;
    }

    public void setAddress(ReceiverAddress address) {
        this.address = address;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    /**
     * Reads in the same order as writeToParcel. If a field were added to the writer after distance
     * but not here, readParcelable would consume the next string's bytes as the address and every
     * later field would shift.
     */
    protected StoreMainEntity(Parcel in) {
        id = in.readString();
        store_name = in.readString();
        store_address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        distance = in.readString();
        // The class loader lets the parcel instantiate ReceiverAddress; this read must stay
        // between distance and business_hours.
        address = in.readParcelable(ReceiverAddress.class.getClassLoader());
        business_hours = in.readString();
        monday = in.readString();
        tuesday = in.readString();
        wednesday = in.readString();
        thursday = in.readString();
        friday = in.readString();
        saturday = in.readString();
        sunday = in.readString();
    }

    /**
     * Public static CREATOR is the name Android looks up, including when User or another class
     * parcels this entity as a nested Parcelable.
     */
    public static final Creator<StoreMainEntity> CREATOR = new Creator<StoreMainEntity>() {
        @Override
        public StoreMainEntity createFromParcel(Parcel in) {
            return new StoreMainEntity(in);
        }

        @Override
        public StoreMainEntity[] newArray(int size) {
            return new StoreMainEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(store_name);
        dest.writeString(store_address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distance);
        // Passes the caller's flags on to the nested address.
        dest.writeParcelable(address, flags);
        dest.writeString(business_hours);
        dest.writeString(monday);
        dest.writeString(tuesday);
        dest.writeString(wednesday);
        dest.writeString(thursday);
        dest.writeString(friday);
        dest.writeString(saturday);
        dest.writeString(sunday);
    }
}
