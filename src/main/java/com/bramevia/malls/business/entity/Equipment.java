/*
 * Describes one equipment record: eight string fields from mac to connect plus a nested list of
 * EquipmentList entries, all with getters and setters. Parcelling writes and reads the strings in
 * declaration order and then the list. writeTypedList stores that list, and createTypedArrayList
 * rebuilds it through EquipmentList.CREATOR.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Equipment implements Parcelable {
    private String mac;
    private String store_name;
    private String tem_in;
    private String tem_def;
    private String number;
    private String vend;
    private String last_upload_time;
    private String connect;
    /**
     * Nested entries; each element is parcelled through EquipmentList's own writeToParcel and
     * CREATOR.
     */
    private List<EquipmentList> list;

    public Equipment() {
    }

    /**
     * Strings come back in the order writeToParcel writes them: mac, store_name, tem_in, tem_def,
     * number, vend, last_upload_time, connect.
     */
    protected Equipment(Parcel in) {
        mac = in.readString();
        store_name = in.readString();
        tem_in = in.readString();
        tem_def = in.readString();
        number = in.readString();
        vend = in.readString();
        last_upload_time = in.readString();
        connect = in.readString();
        // Read last because the list is written last; a list that was null when written comes back
        // null rather than empty.
        list = in.createTypedArrayList(EquipmentList.CREATOR);
    }

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTem_in() {
        return tem_in;
    }

    public void setTem_in(String tem_in) {
        this.tem_in = tem_in;
    }

    public String getTem_def() {
        return tem_def;
    }

    public void setTem_def(String tem_def) {
        this.tem_def = tem_def;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVend() {
        return vend;
    }

    public void setVend(String vend) {
        this.vend = vend;
    }

    public String getLast_upload_time() {
        return last_upload_time;
    }

    public void setLast_upload_time(String last_upload_time) {
        this.last_upload_time = last_upload_time;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    /**
     * Returns the held list itself, so a caller that edits it edits this Equipment too.
     */
    public List<EquipmentList> getList() {
        return list;
    }

    /**
     * Stores the reference given, without copying it.
     */
    public void setList(List<EquipmentList> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(store_name);
        dest.writeString(tem_in);
        dest.writeString(tem_def);
        dest.writeString(number);
        dest.writeString(vend);
        dest.writeString(last_upload_time);
        dest.writeString(connect);
        // writeTypedList records the size before the elements, which createTypedArrayList uses to
        // rebuild the list.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
