/*
 * Carries every field of one invoice and implements Parcelable so it can travel inside an Intent.
 * writeToParcel writes seventeen strings in a fixed order, and the Parcel constructor reads them
 * back in exactly that order. CREATOR is the hook Android uses to rebuild the object on the
 * receiving side. Getters are read-only, so the received copy is never changed here.
 */
package com.nornevel.meterial.minemoudle.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One invoice in full (UserInvoice by id), handed to the edit screen as the extra "invoice".
 * type "1" is a normal invoice (taxnumber), "2" a special one (the company fields and the
 * address of the openpermit picture).
 */
public class InvoiceDeatilBean implements Parcelable {

    /**
     * Every field is a string, including the type and isdefault flags, so checks against values
     * such as "1" must be string comparisons.
     */
    private String id;
    private String isdefault;
    private String invoiceheader;
    private String user;
    private String phone;
    private String pname;
    private String cname;
    private String rname;
    private String address;
    private String type;
    private String taxnumber;
    private String taxpayerno;
    private String companyaddress;
    private String companytel;
    private String companybankname;
    private String companybankcard;
    private String openpermit;

    public String getId() {
        return id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getInvoiceheader() {
        return invoiceheader;
    }

    public String getUser() {
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getRname() {
        return rname;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getTaxnumber() {
        return taxnumber;
    }

    public String getTaxpayerno() {
        return taxpayerno;
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public String getCompanytel() {
        return companytel;
    }

    public String getCompanybankname() {
        return companybankname;
    }

    public String getCompanybankcard() {
        return companybankcard;
    }

    public String getOpenpermit() {
        return openpermit;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field is written as null and comes back as null.
        dest.writeString(id);
        dest.writeString(isdefault);
        dest.writeString(invoiceheader);
        dest.writeString(user);
        dest.writeString(phone);
        dest.writeString(pname);
        dest.writeString(cname);
        dest.writeString(rname);
        dest.writeString(address);
        dest.writeString(type);
        dest.writeString(taxnumber);
        dest.writeString(taxpayerno);
        dest.writeString(companyaddress);
        dest.writeString(companytel);
        dest.writeString(companybankname);
        dest.writeString(companybankcard);
        dest.writeString(openpermit);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; it is protected, so outside
     * code builds instances through CREATOR.
     */
    protected InvoiceDeatilBean(Parcel in) {
        id = in.readString();
        isdefault = in.readString();
        invoiceheader = in.readString();
        user = in.readString();
        phone = in.readString();
        pname = in.readString();
        cname = in.readString();
        rname = in.readString();
        address = in.readString();
        type = in.readString();
        taxnumber = in.readString();
        taxpayerno = in.readString();
        companyaddress = in.readString();
        companytel = in.readString();
        companybankname = in.readString();
        companybankcard = in.readString();
        openpermit = in.readString();
    }

    public static final Creator<InvoiceDeatilBean> CREATOR = new Creator<InvoiceDeatilBean>() {
        @Override
        public InvoiceDeatilBean createFromParcel(Parcel source) {
            return new InvoiceDeatilBean(source);
        }

        @Override
        public InvoiceDeatilBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Parcel to fill.
            return new InvoiceDeatilBean[size];
        }
    };
}
