/*
 * Bundles an image String and a com.bm.library Info, both set by the constructor and readable
 * through getters.
 */
package com.nornevel.meterial.shopmodule.bean.event;

import com.bm.library.Info;

public class ImageBig {
    public  ImageBig(String imageView,Info info){
        this.mimageView = imageView;
        this.info = info;
    }
    public String mimageView;
    public Info info;
    public Info getInfo(){
        return info;
    }

    public String getMimageView() {
        return mimageView;
    }
}
