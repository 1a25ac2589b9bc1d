/*
 * Holds the User/Amount answer as a balance string and a list of PayRecordBean rows, each with
 * name, colour, amount, date and price as text. All values stay strings with read-only getters;
 * nothing here parses or checks them, so a screen that adds or compares amounts must convert them
 * first.
 */
package com.nornevel.meterial.minemoudle.bean;

import java.util.List;

/**
 * Balance and one page of pay records (User/Amount).
 */
public class AmountBean {

    private String amount;
    private List<PayRecordBean> payRecord;

    public String getAmount() {
        return amount;
    }

    public List<PayRecordBean> getPayRecord() {
        return payRecord;
    }

    /**
     * color is an HTML colour for the name; price is a signed number.
     */
    public static class PayRecordBean {
        private String color;
        private String name;
        private String amount;
        private String date;
        private String price;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
