/*
 * One data point that pairs a trade-date string with a double value; these stay null and 0 until
 * set.
 */
package com.bramevia.malls.business.entity;

public class ProductLine {
    private String tradeDate;
    private double value;

    public ProductLine() {
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
