/*
 * Groups the three lists that HomeApi.getHomeData zips together: banners, actions and brand
 * products. The constructor and setters store the given list references directly without copying,
 * so later changes to those lists show through the getters.
 */
package com.nornevel.meterial.homemodule.bean;

import java.util.List;

public class HomeBean {

    private List<BannerBean> banners ;
    private List<HomeActionBean> actions ;
    private List<HomeProductGoodBean> products;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public HomeBean(List<BannerBean> banners, List<HomeActionBean> actions, List<HomeProductGoodBean> products) {
        this.banners = banners;
        this.actions = actions;
        this.products = products;
    }

    public List<HomeActionBean> getActions() {
        return actions;
    }

    public void setActions(List<HomeActionBean> actions) {
        this.actions = actions;
    }

    public List<HomeProductGoodBean> getProducts() {
        return products;
    }

    public void setProducts(List<HomeProductGoodBean> products) {
        this.products = products;
    }
}
