/*
 * Holds a member summary for display: avatar, nickname, registration time, order count and order
 * amount, all as strings with plain accessors.
 */
package com.bramevia.malls.business.entity;

public class VipUser {
    private String head_pic;
    private String nickname;
    /**
     * Time is stored as text; no date parsing happens here.
     */
    private String reg_time;
    /**
     * The count and amount are strings as well, so sorting or summing them needs parsing
     * elsewhere; both may be null.
     */
    private String order_count;
    private String order_amount;

    public VipUser() {
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

}
