/*
 * Holds one order's tracking answer: header strings, a nested driver record, and a list of
 * stations, each with an address and a time. All values stay strings; order_state is not parsed
 * here, so screens compare it as text. Fields that the answer does not fill keep Java's default of
 * null, so driveror and infolist need a null check before use.
 */
package com.nornevel.meterial.minemoudle.bean;

import java.util.List;

/**
 * Tracking of one order (orderLogistics): order_state "1" to "4", the carrier, the driver and the stations.
 */
public class LogisticsInfoBean {

    private String title;
    private String order_state;
    private String date;
    private String company;
    private String sn;
    private String tel;
    private String pic;
    private DriverorBean driveror;
    private List<InfolistBean> infolist;

    public String getTitle() {
        return title;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getDate() {
        return date;
    }

    public String getCompany() {
        return company;
    }

    public String getSn() {
        return sn;
    }

    public String getTel() {
        return tel;
    }

    public String getPic() {
        return pic;
    }

    public DriverorBean getDriveror() {
        return driveror;
    }

    public List<InfolistBean> getInfolist() {
        return infolist;
    }

    /**
     * Driver details for the order: name, face picture, car number and phone, all strings.
     */
    public static class DriverorBean {
        private String name;
        private String face;
        private String carnumber;
        private String tel;

        public String getName() {
            return name;
        }

        public String getFace() {
            return face;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * One station; the List keeps the order in which the stations were added.
     */
    public static class InfolistBean {
        private String address;
        private String date;

        public String getAddress() {
            return address;
        }

        public String getDate() {
            return date;
        }
    }
}
