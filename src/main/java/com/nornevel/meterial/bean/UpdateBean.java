/*
 * Carries a response with an int success value, a message, an int return code and a nested
 * DataEntity holding version, version code, url, intro text and a force flag. Both classes are
 * plain mutable holders with a getter and setter per field, so all filling and reading happens
 * outside them; unset strings stay null and unset ints stay 0.
 */
package com.nornevel.meterial.bean;

public class UpdateBean {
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
     * Static, so it can be created without an outer UpdateBean instance.
     */
    public static class DataEntity {
        private String version;
        private String versioncode;
        private String url;
        private String intro;
        /**
         * Starts false explicitly, so an entity whose setIsforce is never called reports
         * isIsforce() as false.
         */
        private boolean isforce = false;


        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public boolean isIsforce() {
            return isforce;
        }

        public void setIsforce(boolean isforce) {
            this.isforce = isforce;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public String getUrl() {
            return url;
        }
    }
}
