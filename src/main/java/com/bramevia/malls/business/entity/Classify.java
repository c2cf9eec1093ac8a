/*
 * Plain id and name pair, both strings, with getters, setters and a no-argument constructor.
 */
package com.bramevia.malls.business.entity;

/**
 * 商品分类
 */
public class Classify {
    private String id;
    private String name;

    public Classify() {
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

}
