/*
 * Plain pair of an id and an address string, with getters, setters and a no-argument constructor.
 */
package com.bramevia.malls.business.entity;

public class GetReceiverAddress {
    private String id;
    private String address;

    public GetReceiverAddress() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
