/*
 * Holds one update record: a numeric version id, a version string, a download URL, a description
 * text and an integer force flag. It has plain accessors only; nothing here compares versions or
 * acts on the flag.
 */
package com.bramevia.malls.business.entity;

public class UpdateEntity {
    /**
     * An int, so an instance never given a value reads 0.
     */
    private int version_id;
    private String version;
    private String url;
    private String description;
    /**
     * Stored as an int, not a boolean; this class gives no meaning to particular values.
     */
    private int is_force;

    public UpdateEntity() {
    }

    public int getVersion_id() {
        return version_id;
    }

    public void setVersion_id(int version_id) {
        this.version_id = version_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

}
