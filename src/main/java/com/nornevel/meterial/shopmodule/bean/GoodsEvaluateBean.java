/*
 * Carries one product's review through a Parcel. The constructor fixes the sn, gid, aid and image
 * URL, and the setters fill in the review. writeToParcel and the Parcel constructor copy all eight
 * fields, so the receiving screen gets the same values, including any review already filled in.
 */
package com.nornevel.meterial.shopmodule.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product of an order to comment on, handed to the comment screen in its "datalist". The
 * screen fills in the score (1 good, 2 normal, 3 bad; good until changed), the text, the photo as
 * Base64 text and the anonymity (1 anonymous).
 */
public class GoodsEvaluateBean implements Parcelable {

    private String sn;
    private String gid;
    private int aid;
    private String goodsUrl;
    /**
     * This starts at 1, so a product the user never rates is sent with that score.
     */
    private int score = 1;
    private String content;
    private String pic;
    /**
     * This is 0 unless set, so a review is not anonymous by default.
     */
    private int anonymous;

    public GoodsEvaluateBean(String sn, String gid, int aid, String goodsUrl) {
        this.sn = sn;
        this.gid = gid;
        this.aid = aid;
        this.goodsUrl = goodsUrl;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so swapping two reads would hand, for example, aid's int to score.
     */
    protected GoodsEvaluateBean(Parcel in) {
        sn = in.readString();
        gid = in.readString();
        aid = in.readInt();
        goodsUrl = in.readString();
        score = in.readInt();
        content = in.readString();
        pic = in.readString();
        anonymous = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild beans from a Parcel, one at a time or as an array of the
     * requested size.
     */
    public static final Creator<GoodsEvaluateBean> CREATOR = new Creator<GoodsEvaluateBean>() {
        @Override
        public GoodsEvaluateBean createFromParcel(Parcel in) {
            return new GoodsEvaluateBean(in);
        }

        @Override
        public GoodsEvaluateBean[] newArray(int size) {
            return new GoodsEvaluateBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeString(gid);
        dest.writeInt(aid);
        dest.writeString(goodsUrl);
        dest.writeInt(score);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeInt(anonymous);
    }

    public String getSn() {
        return sn;
    }

    public String getGid() {
        return gid;
    }

    public int getAid() {
        return aid;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
