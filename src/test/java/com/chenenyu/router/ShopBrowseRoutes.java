package com.chenenyu.router;

import com.nornevel.meterial.shopmodule.ui.category.CategoryActivity;
import com.nornevel.meterial.shopmodule.ui.filter.FilterActivity;
import com.nornevel.meterial.shopmodule.ui.homedetail.HomeDetailActivity;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;
import com.nornevel.meterial.shopmodule.widget.PicViewPagerActivity;

/**
 * For tests, until the shop module's route table is in the build: the browsing screens' routes,
 * and any other path a test needs to see taken.
 */
public final class ShopBrowseRoutes {
    private ShopBrowseRoutes() {
    }

    public static void register() {
        put("ProductActivity", ProductActivity.class);
        put("ShopListActivity", ShopListActivity.class);
        put("FilterActivity", FilterActivity.class);
        put("CategoryActivity", CategoryActivity.class);
        put("HomeShopActivity", HomeShopActivity.class);
        put("HomeDetailActivity", HomeDetailActivity.class);
        put("PicViewPagerActivity", PicViewPagerActivity.class);
    }

    public static void put(String path, Class<?> target) {
        Router.routes.put(path, target);
    }
}
