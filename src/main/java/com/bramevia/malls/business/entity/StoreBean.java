/*
 * Holds one group header for a list, with an id, a name and two mutable flags, checked and
 * editing, that the screen flips through the setters. The only constructor takes all four values,
 * so there is no no-argument instance for reflection-based tools to build.
 */
package com.bramevia.malls.business.entity;

/**
 * 购物车分组（店铺）
 */
public class StoreBean {
    private String id;
    private String name;
    private boolean isChecked;
    private boolean isEditing;

    /**
     * Every value must be supplied; a null id or name is stored as is.
     */
    public StoreBean(String id, String name, boolean isChecked, boolean isEditing) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.isEditing = isEditing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }
}
