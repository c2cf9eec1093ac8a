/*
 * Holds nested value types only: VtDateValueBean pairs a double with a year-month string and sits
 * inside StFinDateBean, which, like the outer class, declares no fields.
 */
package com.bramevia.malls.business.entity;

public class BarChartBean {

    public static class StFinDateBean {

        public static class VtDateValueBean {
            private double fValue;
            private String sYearMonth;

            public VtDateValueBean() {
            }

            public double getFValue() {
                return fValue;
            }

            public void setFValue(double fValue) {
                this.fValue = fValue;
            }

            public String getSYearMonth() {
                return sYearMonth;
            }

            public void setSYearMonth(String sYearMonth) {
                this.sYearMonth = sYearMonth;
            }
        }
    }
}
