// Stand-in for the Baidu Location SDK's Address: the full address of a location.
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
