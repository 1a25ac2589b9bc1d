/*
 * Registers the shop module's seventeen activities in the shared routes map. Unlike the other
 * route tables, two keys here differ from their class's simple name, so a caller must use the key,
 * not the class name, to reach those screens.
 */
package com.chenenyu.router;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class ShopmoduleRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routes) {
        routes.put("GoodsEvaluateActivity", com.nornevel.meterial.shopmodule.ui.goodscomment.GoodsEvaluateActivity.class);
        routes.put("ShopListActivity", com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity.class);
        routes.put("OrderWaitPayActivity", com.nornevel.meterial.shopmodule.ui.waipay.OrderWaitPayActivity.class);
        routes.put("PicViewPagerActivity", com.nornevel.meterial.shopmodule.widget.PicViewPagerActivity.class);
        routes.put("AddressActivity", com.nornevel.meterial.shopmodule.ui.address.AddressActivity.class);
        routes.put("FilterActivity", com.nornevel.meterial.shopmodule.ui.filter.FilterActivity.class);
        // The key "OrderStatusActivity" points to the class in the orderstatu package; the
        // same-named class in orderstatus is reached through "OrderStatusActivity2" below.
        routes.put("OrderStatusActivity", com.nornevel.meterial.shopmodule.ui.orderstatu.OrderStatusActivity.class);
        routes.put("ProductActivity", com.nornevel.meterial.shopmodule.ui.product.ProductActivity.class);
        routes.put("DoPayActivity", com.nornevel.meterial.shopmodule.ui.dopay.DoPayActivity.class);
        // The key drops the trailing 2, so navigating to "ProductOrderActivity" opens
        // ProductOrderActivity2 from the productbuyzyb package.
        routes.put("ProductOrderActivity", com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb.ProductOrderActivity2.class);
        routes.put("CategoryActivity", com.nornevel.meterial.shopmodule.ui.category.CategoryActivity.class);
        routes.put("HomeShopActivity", com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity.class);
        routes.put("AddressEditActivity", com.nornevel.meterial.shopmodule.ui.addressedit.AddressEditActivity.class);
        routes.put("HomeDetailActivity", com.nornevel.meterial.shopmodule.ui.homedetail.HomeDetailActivity.class);
        routes.put("OrderStatusActivity2", com.nornevel.meterial.shopmodule.ui.orderstatus.OrderStatusActivity.class);
        routes.put("OrderDetailsActivity", com.nornevel.meterial.shopmodule.ui.orderdetails.OrderDetailsActivity.class);
        // RefundActivity sits in a subpackage of orderstatus, the package of the
        // "OrderStatusActivity2" screen, not of orderstatu.
        routes.put("RefundActivity", com.nornevel.meterial.shopmodule.ui.orderstatus.refund.RefundActivity.class);
    }
}
