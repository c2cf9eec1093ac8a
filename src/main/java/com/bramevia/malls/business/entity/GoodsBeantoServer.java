/*
 * Set once through the constructor; no method reads or changes the three fields afterwards, and
 * id, being a boxed Long, may be null.
 */
package com.bramevia.malls.business.entity;

/**
 * 加入购物车时提交的商品，用 Gson 按字段名转成 JSON
 */
public class GoodsBeantoServer {
    private Long id;
    private int count;
    private String goods_id;

    public GoodsBeantoServer(Long id, int count, String goods_id) {
        this.id = id;
        this.count = count;
        this.goods_id = goods_id;
    }
}
