/*
 * Holds a shop's home page as returned by getHomeShopData. Business carries the shop header
 * (topic, pic, tel, enabled, headerpic), while hotData and recomData carry two product lists.
 * HotDataEntity and RecomDataEntity have the same seven String fields but are separate types, so a
 * list of one cannot be passed where the other is expected. RecomDataEntity also has an isHeader
 * flag. Every field except that flag is a String, so a price such as webprice 139 must be parsed
 * before any arithmetic.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

public class HomeShopBean {

    /**
     * topic : 喜利得旗舰店
     * pic : /upfaile/2017/07/18/123624336.png
     * enabled : 1
     */

    private BusinessEntity Business;
    /**
     * Id : 3
     * pic : /upfaile/2017/09/09/154257149.jpg
     * productname : TamkeTK639加砂机手动喷砂机喷砂枪打磨机抛光机汽车喷漆除锈砂轮机
     * webprice : 100000
     * units : 个
     * cname : 5件或以上
     * freight : 包邮
     */

    private List<HotDataEntity> hotData;
    /**
     * Id : 1
     * pic : /upfaile/2017/08/03/102642085.png
     * productname : 锂电池充电式角磨机大功率抛光机工业级电木锯切割机磨光机多功能电动工具
     * webprice : 139
     * units : 件
     * cname :
     * freight : 快递
     */

    private List<RecomDataEntity> recomData;

    public void setBusiness(BusinessEntity Business) {
        this.Business = Business;
    }

    public void setHotData(List<HotDataEntity> hotData) {
        this.hotData = hotData;
    }

    public void setRecomData(List<RecomDataEntity> recomData) {
        this.recomData = recomData;
    }

    public BusinessEntity getBusiness() {
        return Business;
    }

    public List<HotDataEntity> getHotData() {
        return hotData;
    }

    public List<RecomDataEntity> getRecomData() {
        return recomData;
    }

    /**
     * The shop header block; enabled is a String, as in the sample, so compare it as text.
     */
    public static class BusinessEntity {
        private String topic;
        private String pic;
        private String tel;
        private String enabled;
        /**
         * Absent from the sample payload; stays null unless the response or setHeaderpic supplies
         * it.
         */
        private String headerpic;

        public String getHeaderpic() {
            return headerpic;
        }

        public void setHeaderpic(String headerpic) {
            this.headerpic = headerpic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public String getTopic() {
            return topic;
        }

        public String getPic() {
            return pic;
        }

        public String getTel() {
            return tel;
        }

        public String getEnabled() {
            return enabled;
        }
    }

    /**
     * One entry of hotData; the sample shows webprice "100000" alongside units and freight text,
     * all kept as Strings, so price parsing is left to the caller.
     */
    public static class HotDataEntity {
        private String Id;
        private String pic;
        private String productname;
        private String webprice;
        private String units;
        private String cname;
        private String freight;

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setWebprice(String webprice) {
            this.webprice = webprice;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getId() {
            return Id;
        }

        public String getPic() {
            return pic;
        }

        public String getProductname() {
            return productname;
        }

        public String getWebprice() {
            return webprice;
        }

        public String getUnits() {
            return units;
        }

        public String getCname() {
            return cname;
        }

        public String getFreight() {
            return freight;
        }
    }

    /**
     * One entry of recomData, identical to HotDataEntity apart from isHeader.
     */
    public static class RecomDataEntity {
        private String Id;
        private String pic;
        private String productname;
        private String webprice;
        private String units;
        private String cname;
        private String freight;
        /**
         * Not in the sample payload and false by default. The field is named isHeader while its
         * accessors are isHeader() and setHeader(boolean), so JavaBeans tools see the property as
         * header. A converter that maps JSON keys to field names would look for the key isHeader
         * instead.
         */
        private boolean isHeader;

        public boolean isHeader() {
            return isHeader;
        }

        /**
         * The parameter is named header, not isHeader, so it does not shadow the field and the
         * assignment needs no this. prefix.
         */
        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setWebprice(String webprice) {
            this.webprice = webprice;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getId() {
            return Id;
        }

        public String getPic() {
            return pic;
        }

        public String getProductname() {
            return productname;
        }

        public String getWebprice() {
            return webprice;
        }

        public String getUnits() {
            return units;
        }

        public String getCname() {
            return cname;
        }

        public String getFreight() {
            return freight;
        }
    }
}
