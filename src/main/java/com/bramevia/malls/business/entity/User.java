/*
 * Holds the signed-in user's id, token, nickname, avatar path and default store, with plain
 * accessors and no parcel support.
 */
package com.bramevia.malls.business.entity;

public class User {
    /**
     * An int that defaults to 0 until set.
     */
    private int id;
    private String token;
    private String nickname;
    private String head_pic;
    /**
     * A full StoreMainEntity rather than an id, and null until set, so callers must check before
     * reading it.
     */
    private StoreMainEntity default_store;

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public StoreMainEntity getDefault_store() {
        return default_store;
    }

    public void setDefault_store(StoreMainEntity default_store) {
        this.default_store = default_store;
    }

}
