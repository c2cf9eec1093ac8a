/*
 * Carries a single name string, which stays null until setName is called.
 */
package com.bramevia.malls.business.entity;

public class IceBoxInfo {
    private String name;

    public IceBoxInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
