/*
 * Holds the filter-options response for the category page: status fields plus one data object
 * carrying tag groups (ctagdata) and brands (branddata). Each tag group holds a list of options.
 * Groups and options also carry a boolean, isExant and isSelect, that is not among the sample's
 * keys and starts false, so screen state is kept on the same objects as the parsed data. Unlike
 * CategoryBean, data here is a single object rather than a list.
 */
package com.nornevel.meterial.publiclibrary.bean;

import java.util.List;

/**
 * 进入分类页面的筛选器
 */
public class FilterBean {

    /**
     * data : {"ctagdata":[{"Id":"12","topic":"材质","mdata":[{"Id":"91","topic":"纯棉"},{"Id":"92","topic":"全硅胶"},{"Id":"93","topic":"硅胶+PP"}]},{"Id":"13","topic":"工艺","mdata":[{"Id":"97","topic":"绣花"},{"Id":"96","topic":"压花"},{"Id":"95","topic":"印花"},{"Id":"94","topic":"提花"},{"Id":"98","topic":"绣花"},{"Id":"99","topic":"压花"},{"Id":"100","topic":"印花"},{"Id":"101","topic":"提花"},{"Id":"102","topic":"活性染"},{"Id":"103","topic":"印花"},{"Id":"104","topic":"热转印"},{"Id":"105","topic":"直接染"},{"Id":"106","topic":"直喷"},{"Id":"107","topic":"数码"},{"Id":"108","topic":"活性染"},{"Id":"109","topic":"印花"},{"Id":"110","topic":"热转印"},{"Id":"111","topic":"浸染"},{"Id":"112","topic":"平纹织"},{"Id":"113","topic":"缎纹织"},{"Id":"116","topic":"斜纹织"},{"Id":"117","topic":"经编"},{"Id":"118","topic":"缎纹织"},{"Id":"119","topic":"平纹织"},{"Id":"120","topic":"针织"},{"Id":"114","topic":"经编"},{"Id":"115","topic":"针织"}]},{"Id":"10","topic":"面料","mdata":[{"Id":"75","topic":"纯棉"},{"Id":"78","topic":"改性聚氯乙烯"},{"Id":"74","topic":"麻"},{"Id":"85","topic":"尼龙"},{"Id":"76","topic":"聚氨酯"},{"Id":"87","topic":"人造革"},{"Id":"86","topic":"合成革"},{"Id":"77","topic":"透明塑料膜"},{"Id":"71","topic":"涤纶"},{"Id":"81","topic":"韩国布"},{"Id":"83","topic":"聚酯纤维"},{"Id":"84","topic":"混纺"},{"Id":"72","topic":"绢纶/绢丝/绢"},{"Id":"73","topic":"锦纶/胺纶"},{"Id":"79","topic":"人棉丝"},{"Id":"80","topic":"醋酯纤维"},{"Id":"82","topic":"金属纤维"},{"Id":"70","topic":"橡筋布"},{"Id":"88","topic":"印花PVC革"},{"Id":"89","topic":"夹网"},{"Id":"90","topic":"味道"}]},{"Id":"11","topic":"PVC产品","mdata":[{"Id":"109","topic":"0.2拖鞋"},{"Id":"110","topic":"0.15拖鞋"},{"Id":"111","topic":"0.15PVC包/鞋"},{"Id":"121","topic":"海滩包"},{"Id":"112","topic":"0.2PVC围裙"},{"Id":"113","topic":"0.15PVC笔记本"},{"Id":"114","topic":"0.15胶袋"},{"Id":"115","topic":"0.3海滩包雨"},{"Id":"116","topic":"0.3雨披"},{"Id":"117","topic":"0.3雨衣"},{"Id":"118","topic":"0.3电器窗帘门帘"},{"Id":"119","topic":"0.3包皮用于复合胶带"},{"Id":"120","topic":"0.3复合袋/云彩机件"}]}],"branddata":[]}
     * success : 1
     * msg : 成功发送
     * retCode : 0
     */

    private DataEntity data;
    private int success;
    private String msg;
    private int retCode;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public DataEntity getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getRetCode() {
        return retCode;
    }

    /**
     * Wrapper for the two filter sources; either list can be empty, as branddata is in the sample.
     */
    public static class DataEntity {
        private List<CtagdataEntity> ctagdata;
        private List<BranddataEntity> branddata;

        public void setCtagdata(List<CtagdataEntity> ctagdata) {
            this.ctagdata = ctagdata;
        }

        public void setBranddata(List<BranddataEntity> branddata) {
            this.branddata = branddata;
        }

        public List<CtagdataEntity> getCtagdata() {
            return ctagdata;
        }

        public List<BranddataEntity> getBranddata() {
            return branddata;
        }

        /**
         * A tag group; its mdata list uses the top-level FilterBean.MdataEntity rather than a
         * nested class, so every option it holds carries the isSelect flag.
         */
        public static class CtagdataEntity {
            /**
             * Id : 12
             * topic : 材质
             * mdata : [{"Id":"91","topic":"纯棉"},{"Id":"92","topic":"全硅胶"},{"Id":"93","topic":"硅胶+PP"}]
             */

            private String Id;
            private String topic;
            private List<MdataEntity> mdata;
            /**
             * A client-side flag not present in the sample response; it starts false and changes
             * only through setExant.
             */
            private boolean isExant = false;

            public List<MdataEntity> getMdata() {
                return mdata;
            }

            public void setMdata(List<MdataEntity> mdata) {
                this.mdata = mdata;
            }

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

            public boolean isExant() {
                return isExant;
            }

            public void setExant(boolean exant) {
                isExant = exant;
            }
        }

        /**
         * A brand entry with an id, a name and a picture string; the sample contains none.
         */
        public static class BranddataEntity {
            private String Id;
            private String topic;
            private String pic;

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getId() {
                return Id;
            }

            public String getTopic() {
                return topic;
            }

            public String getPic() {
                return pic;
            }
        }
    }

    /**
     * A selectable filter option. In the sample, ids 109 to 120 appear under both 工艺 and PVC产品,
     * and names such as 绣花 repeat within one group, so an id alone does not identify a single
     * option across groups.
     */
    public static class MdataEntity {
        /**
         * Id : 91
         * topic : 纯棉
         */

        private String Id;
        private String topic;
        /**
         * Selection state, false at creation and changed only through setSelect; it lives on the
         * option object, so any code that reuses these objects sees the same selection.
         */
        private boolean isSelect = false;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
