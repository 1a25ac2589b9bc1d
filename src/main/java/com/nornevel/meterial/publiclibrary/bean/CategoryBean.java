/*
 * Holds one category-list response: status fields plus a list of top-level categories, each with
 * its own list of subcategories, shaped like the sample below. Field names, including the
 * capitalised Id, match the response keys, and each level is a plain holder with getters and
 * setters and no logic.
 */
package com.nornevel.meterial.publiclibrary.bean;

import java.util.List;

/**
 * 商品分类页面
 */
public class CategoryBean {


    /**
     * success : 1
     * msg : 成功发送
     * retCode : 0
     * data : [{"Id":"9","topic":"壁纸","mdata":[{"Id":"55","topic":"无纺布壁纸"},{"Id":"62","topic":"字母系列"},{"Id":"63","topic":"卡通系列"},{"Id":"61","topic":"小花系列"},{"Id":"59","topic":"碎花系列"},{"Id":"60","topic":"格子系列"},{"Id":"58","topic":"条纹系列"}]},{"Id":"51","topic":"车缝线","mdata":[]},{"Id":"59","topic":"防护品","mdata":[]}]
     */

    private int success;
    private String msg;
    private int retCode;
    /**
     * Top-level categories; a category with no children has an empty mdata list, as the second and
     * third entries in the sample do.
     */
    private List<DataEntity> data;

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * An int here, while the generic HttpResult envelope types retCode as a String.
     */
    public int getRetCode() {
        return retCode;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One top-level category, with its string id, its display name and its child list.
     */
    public static class DataEntity {
        /**
         * Id : 9
         * topic : 壁纸
         * mdata : [{"Id":"55","topic":"无纺布壁纸"},{"Id":"62","topic":"字母系列"},{"Id":"63","topic":"卡通系列"},{"Id":"61","topic":"小花系列"},{"Id":"59","topic":"碎花系列"},{"Id":"60","topic":"格子系列"},{"Id":"58","topic":"条纹系列"}]
         */

        private String Id;
        private String topic;
        private List<MdataEntity> mdata;

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setMdata(List<MdataEntity> mdata) {
            this.mdata = mdata;
        }

        public String getId() {
            return Id;
        }

        public String getTopic() {
            return topic;
        }

        public List<MdataEntity> getMdata() {
            return mdata;
        }

        /**
         * A leaf subcategory with only an id and a name; the ids are strings even though the
         * sample values are numeric.
         */
        public static class MdataEntity {
            /**
             * Id : 55
             * topic : 无纺布壁纸
             */

            private String Id;
            private String topic;

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getId() {
                return Id;
            }

            public String getTopic() {
                return topic;
            }
        }
    }
}
