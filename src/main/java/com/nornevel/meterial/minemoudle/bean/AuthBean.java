/*
 * Carries the personal and company verification states plus the submitted name and picture for
 * each, read through getters only. Extending BaseBean lets the same object pass through code
 * written for that base type.
 */
package com.nornevel.meterial.minemoudle.bean;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;

/**
 * Verification state (getAuth, and the answer of Auth and CompanyAuth): personalAuth and
 * companyAuth are "-1" (never sent), "0" (under review), "1" (approved) or "2" (rejected), each
 * with the name and picture that were sent. It is a BaseBean because the submit listeners read
 * the answer as one; an answer that carries the state counts as a success.
 */
public class AuthBean extends BaseBean {

    private String personalAuth;
    private String companyAuth;
    private AuthDataBean personalAuthData;
    private AuthDataBean companyAuthData;

    /**
     * Every instance passes true to BaseBean, whatever the state fields later hold.
     */
    public AuthBean() {
        super(true);
    }

    public String getPersonalAuth() {
        return personalAuth;
    }

    public String getCompanyAuth() {
        return companyAuth;
    }

    public AuthDataBean getPersonalAuthData() {
        return personalAuthData;
    }

    public AuthDataBean getCompanyAuthData() {
        return companyAuthData;
    }

    /**
     * One shape serves both the personal and the company submission.
     */
    public static class AuthDataBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
