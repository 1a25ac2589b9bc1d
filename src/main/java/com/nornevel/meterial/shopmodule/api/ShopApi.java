/*
 * Wraps each shop endpoint of ShopService in a method that builds the request, converts the reply
 * and hands the result to the caller's Subscriber. Every method follows the same three steps. It
 * creates a SubscriberManager typed to the expected result, then calls the matching ShopService
 * method on a proxy from getRetorfit() and maps the Observable through the manager's
 * mHttpResultFunc, and finally passes that Observable and the Subscriber to toSubscribe. Results
 * arrive through the Subscriber, and no method returns data or keeps state between calls. The only
 * shared state is the single instance held by getInstance.
 */
package com.nornevel.meterial.shopmodule.api;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;
import com.nornevel.meterial.shopmodule.bean.AddAddressBean;
import com.nornevel.meterial.shopmodule.bean.AddCarBean;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.CancelOrderBean;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.nornevel.meterial.shopmodule.bean.CartUpdateAttrBean;
import com.nornevel.meterial.shopmodule.bean.HomeDetailsBean;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.bean.OrderDetailBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.PayResultBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean;
import com.nornevel.meterial.shopmodule.bean.RePaySn;
import com.nornevel.meterial.shopmodule.bean.RefundcheckBean;
import com.nornevel.meterial.shopmodule.bean.SendOrderBean;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no instance fields of its own; the Retrofit setup comes from BaseApi, and this class
 * only supplies the base URL and the list of endpoints.
 */
public class ShopApi extends BaseApi {

    /**
     * Set by the first getInstance call and returned unchanged by every later call.
     */
    private static ShopApi sShopApi;

    /**
     * Protected, so code outside the package and its subclasses must go through getInstance; all
     * four dependencies are handed straight to BaseApi.
     */
    protected ShopApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient oht, Context context) {
        super(requestHelper, userStorage, oht, context);
    }

    /**
     * Supplies Constants.BASE_URL as the base address that BaseApi asks its subclasses for.
     */
    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    /**
     * Arguments matter only on the first call: once sShopApi exists, later calls return it and
     * ignore the helper, storage, client and context they pass. For example, a second call with a
     * different OkHttpClient still gets the instance built with the first client.
     */
    public static ShopApi getInstance(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient oht, Context context) {
        // This check runs without a lock, so calls made after setup return without taking the
        // class lock.
        if (sShopApi == null) {
            // Locks on the class object so that two threads passing the first check together
            // cannot both construct an instance.
            synchronized (ShopApi.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (sShopApi == null) {
                    sShopApi = new ShopApi(requestHelper, userStorage, oht, context);
                }
            }
        }
        return sShopApi;
    }

    /**
     * 搜索商品 索引ctag=商品分类类别&keyword=搜索关键字&ord=排序方式（priceAsc、priceDesc、sellDesc、addOrder）&ordtype=数字（类型1、2）&isBrand=是否是品牌（1、0）&index=索引&brandid=品牌id（需开启isBrand）&minprice=最小价格&maxprice=最大价格
     *
     * @param ctag
     * @param keyword
     * @param ord
     * @param ordtype
     * @param index
     * @param isBrand
     * @param brandid
     * @param minprice
     * @param maxprice
     * @param s
     */
    public void searchProduct(String ctag, String mtag, String keyword, String ord, String ordtype, int index, String isBrand, String brandid
            , String minprice, String maxprice
            , Subscriber s) {
        // The type argument fixes what the Subscriber receives, here a list of ShopListResultBean;
        // because s is a raw Subscriber, the compiler does not check that the caller expects this
        // type.
        SubscriberManager<List<ShopListResultBean>> sm = new SubscriberManager<>();
        // The two parameter orders differ: this method takes index before isBrand, but the service
        // call receives isBrand before index, so editing either list must keep the values matched
        // by name. mtag has no javadoc entry but is forwarded second, right after ctag.
        Observable<List<ShopListResultBean>> o = getRetorfit().create(ShopService.class).searchProduct(ctag, mtag, keyword, ord, ordtype,
                isBrand, index, brandid, minprice, maxprice).map(sm.mHttpResultFunc);
        // The reply reaches s and not the caller of searchProduct, which returns as soon as the
        // subscription is set up.
        sm.toSubscribe(o, s);
    }

    /**
     * 商品明细
     *
     * @param id
     * @param s
     */
    public void getProductDetails(String id, String uid, Subscriber s) {
        SubscriberManager<ProductBean> sm = new SubscriberManager<>();
        // uid is forwarded with id even though the javadoc names only id; both keep this order in
        // the service call.
        Observable<ProductBean> o = getRetorfit().create(ShopService.class).getProductDetails(id, uid).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 收藏 收藏ctag=收藏类别号（1商品，2品牌，3新闻）&userid=用户id&act=收藏动作（shopcoll表示收藏，shopuncoll表示取消收藏）&attrid=id（对应收藏类型id）
     *
     * @param id
     * @param userid
     * @param act
     * @param attrid
     * @param s
     */
    public void collcetion(String id, String userid, String act, String attrid, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // The first argument is the parameter named id, which the javadoc query string calls ctag,
        // the collection category. act chooses between collecting and uncollecting, so one method
        // covers both directions.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).collcetion(id, userid, act, attrid).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 获取购物车商品列表
     *
     * @param userid 用户id
     * @param s
     */
    public void getCart(String userid, Subscriber s) {
        SubscriberManager<List<CartBean>> sm = new SubscriberManager<>();
        // Returns the whole cart for userid in one list; no paging index is sent, unlike myOrder
        // and searchProduct.
        Observable<List<CartBean>> o = getRetorfit().create(ShopService.class).getCart(userid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 添加购物车
     *
     * @param pid    商品id
     * @param userid 用户ID
     * @param count  数量
     * @param attrid 商品属性ID
     * @param s
     */
    public void addCart(String pid, String userid, String count, String attrid, Subscriber s) {
        SubscriberManager<AddCarBean> sm = new SubscriberManager<>();
        // count and attrid are strings, so the quantity and the chosen attribute are passed as
        // text with no check here. The reply is converted to AddCarBean.
        Observable<AddCarBean> o = getRetorfit().create(ShopService.class).addCart(pid, userid, count, attrid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 修改购物车商品
     *
     * @param userid  用户ID
     * @param cartids 购物车id
     * @param act     动作（dec 减一；con 加一；del 删除）
     * @param s
     */
    public void updateProduct(String userid, String cartids, String act, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // One method covers three edits chosen by act, so any other act value is passed through as
        // it is and left to the server.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).updateProduct(userid, cartids, act)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 修改购物车商品数量
     * @param userid
     * @param cartids
     * @param number
     * @param s
     */
    public void updateProductForNumber(String userid, String cartids, String number, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // Sends the quantity as number directly, instead of stepping it by one as updateProduct
        // does with dec or con.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).updateProductForNumber(userid, cartids, number)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 删除购物车
     *
     * @param userid  用户ID
     * @param cartids 购物车ID
     * @param s
     */
    public void deleteProduct(String userid, String cartids, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // cartids is passed as one string, exactly as the caller built it.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).deleteProduct(userid, cartids)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 提交订单
     *
     * @param userid 用户ID
     * @param pid    商品ID
     * @param gid
     * @param count  数量
     * @param attrid 属性ID
     * @param s
     */
    public void productOrder(String userid, String pid, String gid, String count, String attrid, Subscriber s) {
        SubscriberManager<PlaceOrderBean> sm = new SubscriberManager<>();
        // Orders a single product from its ids, count and attribute, while the overload below
        // orders from oids instead. Both yield PlaceOrderBean, so one Subscriber can serve either
        // path.
        Observable<PlaceOrderBean> o = getRetorfit().create(ShopService.class).productOrder(userid, pid, gid, count, attrid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * This overload takes only userid and oids; Java picks it by argument count, three against
     * six.
     */
    public void productOrder(String userid, String oids, Subscriber s) {
        SubscriberManager<PlaceOrderBean> sm = new SubscriberManager<>();
        Observable<PlaceOrderBean> o = getRetorfit().create(ShopService.class).productOrder(userid, oids)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 获取地址列表
     *
     * @param userid 用户ID
     * @param s
     */
    public void address(String userid, Subscriber s) {
        SubscriberManager<List<AddressBean>> sm = new SubscriberManager<>();
        // The last two service arguments are fixed at 0 and "20", so callers cannot choose them,
        // and changing them here changes every address list request.
        Observable<List<AddressBean>> o = getRetorfit().create(ShopService.class).address(userid, 0, "20")
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 添加地址
     *
     * @param userid       用户ID
     * @param phone        手机号码
     * @param realyname    姓名
     * @param provinceName 省份
     * @param cityName     城市
     * @param zoneName     区域
     * @param izDefault    是否默认 0否 1是
     * @param s
     */
    public void addAddress(String userid, String phone, String realyname, String provinceName, String cityName, String zoneName,
                           String address, int izDefault, Subscriber s) {
        SubscriberManager<AddAddressBean> sm = new SubscriberManager<>();
        // address is forwarded between zoneName and izDefault even though the javadoc omits it.
        // izDefault is an int, 0 or 1 per the javadoc, while the other fields stay strings.
        Observable<AddAddressBean> o = getRetorfit().create(ShopService.class).addAddress(userid, phone, realyname, provinceName,
                cityName, zoneName, address, izDefault)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 地址修改
     *
     * @param userid       用户ID
     * @param addressid    地址id
     * @param phone        电话
     * @param realyname    姓名
     * @param provinceName 所在省份
     * @param cityName     所在城市
     * @param zoneName     所在区域
     * @param izDefault    是否默认
     * @param s
     */
    public void addressMod(String userid, String addressid, String phone, String realyname, String provinceName, String cityName, String zoneName,
                           String address, int izDefault, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // Uses the same field order as addAddress, with addressid added after userid to name the
        // record to change. The reply is only a BaseBean, not the AddAddressBean that addAddress
        // returns.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).addressMod(userid, addressid, phone, realyname, provinceName,
                cityName, zoneName, address, izDefault)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 删除地址
     *
     * @param userid    用户ID
     * @param addressid 地址id
     * @param s
     */
    public void deleteAddress(String userid, String addressid, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).deleteAddress(userid, addressid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 设置默认地址
     *
     * @param userid    用户ID
     * @param addressid 地址id
     * @param s
     */
    public void addressDefault(String userid, String addressid, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).addressDefault(userid, addressid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 发单
     *
     * @param userid
     * @param remark       备注
     * @param servicetime  送货期望时间
     * @param invoicetype  是否开发票
     * @param deliverytype 送货方式
     * @param s
     */
    public void sendOrder(String userid, String oids, String remark, String servicetime, String addressid, String invoicetype
            , String deliverytype, Subscriber s) {
        SubscriberManager<SendOrderBean> sm = new SubscriberManager<>();
        // oids and addressid are forwarded but missing from the javadoc. The order userid, oids,
        // remark, servicetime, addressid, invoicetype, deliverytype must match ShopService
        // exactly, because all are strings and a swap would still compile.
        Observable<SendOrderBean> o = getRetorfit().create(ShopService.class).sendOrder(userid, oids, remark, servicetime, addressid,
                invoicetype, deliverytype)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * @param userid
     * @param s
     */
    public void waitPayMoreOrder(String userid, String sn, Subscriber s) {
        SubscriberManager<OrderMoreWaitPayBean> sm = new SubscriberManager<>();
        // Looks up by userid and sn and yields an OrderMoreWaitPayBean to the Subscriber.
        Observable<OrderMoreWaitPayBean> o = getRetorfit().create(ShopService.class).waitPayMoreOrder(userid, sn)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 清空购物车
     *
     * @param userid
     * @param s
     */
    public void clearCart(String userid, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // Sends only userid, so the whole cart is cleared in one request instead of entry by entry
        // as deleteProduct does.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).clearCart(userid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 取消定单
     *
     * @param userid
     * @param ordercode 定单号（sn）
     * @param s
     */
    public void cancelOrder(String userid, String ordercode, Subscriber s) {
        SubscriberManager<CancelOrderBean> sm = new SubscriberManager<>();
        // ordercode is the order sn, the same value that other methods call sn or orderSn.
        Observable<CancelOrderBean> o = getRetorfit().create(ShopService.class).cancelOrder(userid, ordercode)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 我的定单列表
     *
     * @param userid
     * @param activity 订单状态 全部；待付款；待发货；待收货；待评价
     * @param index
     * @param s
     */
    public void myOrder(String userid, String activity, int index, Subscriber s) {
        SubscriberManager<List<OrderStatusBean>> sm = new SubscriberManager<>();
        // index is an int, so the paging position is sent as a number, while activity picks the
        // status group as text.
        Observable<List<OrderStatusBean>> o = getRetorfit().create(ShopService.class).myOrder(userid, activity, index)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 获取定单支付号
     *
     * @param userid
     * @param ordercode
     * @param s
     */
    public void rePaySn(String userid, String ordercode, Subscriber s) {
        SubscriberManager<RePaySn> sm = new SubscriberManager<>();
        // Requests a pay number for the existing order named by ordercode; the reply type is
        // RePaySn.
        Observable<RePaySn> o = getRetorfit().create(ShopService.class).rePaySn(userid, ordercode)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 单个定单
     *
     * @param userid
     * @param sn
     * @param s
     */
    public void mySingleOrder(String userid, String sn, Subscriber s) {
        SubscriberManager<OrderDetailBean> sm = new SubscriberManager<>();
        // Returns one OrderDetailBean rather than a list, keyed by userid and sn.
        Observable<OrderDetailBean> o = getRetorfit().create(ShopService.class).mySingleOrder(userid, sn)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 首页商品详细
     *
     * @param gid
     * @param s
     */
    public void getHomeShopDetails(String gid, Subscriber s) {
        SubscriberManager<HomeDetailsBean> sm = new SubscriberManager<>();
        // Needs only gid and no user id, unlike getProductDetails.
        Observable<HomeDetailsBean> o = getRetorfit().create(ShopService.class).getHomeShopDetails(gid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 余额支付[支付密码]
     *
     * @param userid
     * @param sn
     * @param pass
     * @param s
     */
    public void payLocal(String userid, String sn, String pass, Subscriber s) {
        SubscriberManager<PayResultBean> sm = new SubscriberManager<>();
        // pass is forwarded as given, with no checking or transformation in this method.
        Observable<PayResultBean> o = getRetorfit().create(ShopService.class).payLocal(userid, sn, pass)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 维修支付[支付密码]
     *
     * @param userid
     * @param ordercode
     * @param password
     * @param s
     */
    public void payLocalRepair(String userid, String ordercode, String password, Subscriber s) {
        SubscriberManager<PayResultBean> sm = new SubscriberManager<>();
        // Works the same way as payLocal but calls the repair endpoint, keyed by ordercode instead
        // of sn.
        Observable<PayResultBean> o = getRetorfit().create(ShopService.class).payLocalRepair(userid, ordercode, password)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 微信[签名]
     *
     * @param userid
     * @param sn
     * @param s
     */
    public void payWeising(String userid, String sn, Subscriber s) {
        SubscriberManager<WeiPaySignBean> sm = new SubscriberManager<>();
        // Calls ShopService.payWeiSing, while this Java method is spelled payWeising, so a search
        // for one spelling misses the other.
        Observable<WeiPaySignBean> o = getRetorfit().create(ShopService.class).payWeiSing(userid, sn)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 微信[微信签名只能用一次]
     *
     * @param userid
     * @param sn
     * @param s
     */
    public void payWeiSingSignId(String userid, String sn, Subscriber s) {
        SubscriberManager<WeiPaySignBean> sm = new SubscriberManager<>();
        // This is a separate endpoint from payWeising, with the same arguments and the same
        // WeiPaySignBean result, so the two differ only in which ShopService method they call.
        Observable<WeiPaySignBean> o = getRetorfit().create(ShopService.class).payWeiSingSignId(userid, sn)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 自动确认订单
     *
     * @param userid
     * @param sn
     * @param s
     */
    public void determineProduct(String userid, String sn, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // Confirms the order named by sn; the Subscriber receives only a BaseBean.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).determineProduct(userid, sn)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 提交商品退货
     *
     * @param userid
     * @param orderSn 定单sn
     * @param rname   退货原因
     * @param pic     图片
     * @param s
     */
    public void refund(String userid, String orderSn, String rname, String pic, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // rname and pic travel as plain strings, so any image must already be in string form
        // before this call.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).refund(userid, orderSn, rname, pic)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 退货原因
     *
     * @param userid
     * @param s
     */
    public void reReason(String userid, Subscriber s) {
        // Calls ShopService.refundReason and yields an ArrayList of reason strings, an ArrayList
        // rather than the List used by the other methods.
        SubscriberManager<ArrayList<String>> sm = new SubscriberManager<>();
        Observable<ArrayList<String>> o = getRetorfit().create(ShopService.class).refundReason(userid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * 评价
     *
     * @param userid
     * @param ordercode 定单号sn
     * @param oid
     * @param gid
     * @param score     星级
     * @param content   内容
     * @param attach    图片
     * @param checktype
     * @param s
     */
    public void goComment(String userid, String ordercode, String oid, String gid, String score, String content, String attach, String checktype, Subscriber s) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        // Forwards eight strings in the same order as the parameters; since all share one type,
        // the compiler cannot catch two swapped values.
        Observable<BaseBean> o = getRetorfit().create(ShopService.class).goComment(userid, ordercode, oid, gid, score, content, attach, checktype)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }


    /**
     * 获取分类数据(列表)
     *
     * @param s
     */
    public void getCategoryData(Subscriber s) {
        // Takes no user or paging input, and the whole category list comes back as
        // CategoryBean.DataEntity items.
        SubscriberManager<List<CategoryBean.DataEntity>> sm = new SubscriberManager<>();
        Observable<List<CategoryBean.DataEntity>> o = getRetorfit().create(ShopService.class).getCategoryData()
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }


    /**
     * Fetches the attribute options for entry id as a CartAttrBean; updateProductAttr is the
     * matching call that sends a chosen attrid.
     */
    public void getProductAttr(String userid, String id, Subscriber subscriber) {
        SubscriberManager<CartAttrBean> sm = new SubscriberManager<>();
        Observable<CartAttrBean> o = getRetorfit().create(ShopService.class).getProductAttr(userid, id)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, subscriber);
    }

    /**
     * cardid is forwarded as the second argument, the slot that other cart methods fill with
     * cartids.
     */
    public void updateProductAttr(String userId, String cardid, String attrid, Subscriber subscriber) {
        SubscriberManager<CartUpdateAttrBean> sm = new SubscriberManager<>();
        Observable<CartUpdateAttrBean> o = getRetorfit().create(ShopService.class).updateProductAttr(userId, cardid, attrid)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, subscriber);
    }

    /**
     * index is an int while ctag and keyword are strings; the reply is one HomeShopBean rather
     * than a list.
     */
    public void getHomeShopData(String ctag, int index, String keyword, Subscriber s) {
        SubscriberManager<HomeShopBean> sm = new SubscriberManager<>();
        Observable<HomeShopBean> o = getRetorfit().create(ShopService.class).getHomeShopData(ctag, index, keyword)
                .map(sm.mHttpResultFunc);
        sm.toSubscribe(o, s);
    }

    /**
     * Keyed by userId and orderSn like the other order calls; the reply is a plain BaseBean.
     */
    public void orderRemind(String userId,String orderSn,Subscriber s){
        SubscriberManager<BaseBean> sm=new SubscriberManager<>();
        Observable<BaseBean> o=getRetorfit().create(ShopService.class).orderRemind(userId,orderSn).map(sm.mHttpResultFunc);
        sm.toSubscribe(o,s);
    }

    /**
     * This Java name, rfundcheck, differs from the ShopService method refundcheck that it calls;
     * the reply is a RefundcheckBean.
     */
    public void rfundcheck(String userId,String orderSn,Subscriber s){
        SubscriberManager<RefundcheckBean> sm=new SubscriberManager<>();
        Observable<RefundcheckBean> o=getRetorfit().create(ShopService.class).refundcheck(userId,orderSn).map(sm.mHttpResultFunc);
        sm.toSubscribe(o,s);
    }


    /**
     * Takes no arguments and yields one FilterBean.DataEntity, not a list.
     */
    public void filter(Subscriber s) {
        SubscriberManager<FilterBean.DataEntity> sm=new SubscriberManager<>();
        Observable<FilterBean.DataEntity> o=getRetorfit().create(ShopService.class).filter().map(sm.mHttpResultFunc);
        sm.toSubscribe(o,s);
    }

    /**
     * 是否设置支付密码
     * @param userid
     * @param mPaySubscriber
     */
    public void isSetPayPass(String userid, Subscriber mPaySubscriber) {
        // Calls ShopService.getispaypass, and the Subscriber receives a PaypassBean.
        SubscriberManager<PaypassBean> sm = new SubscriberManager<>();
        Observable<PaypassBean> o = getRetorfit().create(ShopService.class).getispaypass(userid).map(sm.mHttpResultFunc);
        sm.toSubscribe(o, mPaySubscriber);
    }
}
