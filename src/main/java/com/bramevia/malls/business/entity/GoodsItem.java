/*
 * Declares no fields or methods, only a public no-argument constructor.
 */
package com.bramevia.malls.business.entity;

public class GoodsItem {

    public GoodsItem() {
    }

}
