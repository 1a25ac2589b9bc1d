/*
 * Wraps the user-related endpoints declared on UserService so that callers pass plain arguments
 * plus a Subscriber instead of working with Observables. Every method follows the same sequence.
 * It creates a SubscriberManager typed to the expected result and obtains a UserService from
 * getRetorfit(). It then calls the matching endpoint with the arguments in the order received,
 * maps the Observable through sm.mHttpResultFunc, and hands it with the caller's subscriber to
 * sm.toSubscribe. The class keeps no fields, so calls share no state here; connection setup comes
 * from BaseApi through the constructor and getBaseUrl, and results reach callers only through the
 * subscriber.
 */
package com.nornevel.meterial.minemoudle.api;

import android.content.Context;

import com.nornevel.meterial.minemoudle.bean.AddressBean;
import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.minemoudle.bean.ClassifyBean;
import com.nornevel.meterial.minemoudle.bean.CodeBean;
import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.minemoudle.bean.CountBean;
import com.nornevel.meterial.minemoudle.bean.DataBean;
import com.nornevel.meterial.minemoudle.bean.FaceBean;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.minemoudle.bean.OrderCountBean;
import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.minemoudle.bean.UserInfoBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

/**
 * Calls create(UserService.class) again on every request rather than caching the service, and
 * builds a new SubscriberManager each time, so one call never reuses objects from another.
 */
public class UserApi extends BaseApi {
    /**
     * Forwards all four collaborators to BaseApi unchanged and initialises nothing itself, so any
     * setup they need happens in the superclass.
     */
    public UserApi(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context appContext) {
        super(requestHelper, userStorage, okHttpClient, appContext);
    }

    /**
     * Overrides the BaseApi method to return Constants.BASE_URL; no method below supplies a host
     * of its own, so where requests go depends on that constant and on how BaseApi uses it.
     */
    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    /**
     * The SubscriberManager type argument must match what sm.mHttpResultFunc yields for this
     * endpoint, because the mapped Observable is declared as Observable<AmountBean>. Arguments go
     * through by position: page before pager here, while getProductCollection takes pager before
     * page, so each caller must follow its own signature.
     */
    public void getAmount(int id, int page, int pager, Subscriber subscriber) {
        SubscriberManager<AmountBean> sm = new SubscriberManager<>();
        // map applies sm.mHttpResultFunc to each emitted response, so the subscriber receives that
        // function's output typed as AmountBean rather than the raw service reply.
        Observable<AmountBean> ob = getRetorfit().create(UserService.class)
                .getAmount(id, page, pager).map(sm.mHttpResultFunc);
        // Nothing is returned; toSubscribe receives both the Observable and the caller's
        // subscriber, and that subscriber is the only route by which the result comes back.
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Subscriber is a raw type, so the compiler does not check that the caller's subscriber
     * expects UserInfoBean; a subscriber with a differently typed onNext compiles and can fail
     * with a ClassCastException only when an item is delivered.
     */
    public void getUserInfo(int id, Subscriber subscriber) {
        SubscriberManager<UserInfoBean> sm = new SubscriberManager<>();
        Observable<UserInfoBean> ob = getRetorfit().create(UserService.class)
                .getUserInfo(id).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * The result is typed BaseBean, unlike getUserInfo's UserInfoBean, so no profile fields come
     * back from this call.
     */
    public void changePhone(int id, String phone, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .changePhone(id, phone).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * The public name differs from the service method it calls, getPhonePhoneCode; trace the
     * endpoint by that name in UserService.
     */
    public void getPhoneCode(int id, String phone, Subscriber subscriber) {
        SubscriberManager<CodeBean> sm = new SubscriberManager<>();
        Observable<CodeBean> ob = getRetorfit().create(UserService.class)
                .getPhonePhoneCode(id, phone).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * mobField and mobVal travel together to one endpoint, so this single method serves any field
     * whose name the caller supplies; the name is not checked against anything here.
     */
    public void mobUser(int id, String mobField, String mobVal, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .mobUser(id, mobField, mobVal).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * pass and repass are forwarded exactly as given; no comparison between them is done in this
     * class.
     */
    public void modPass(int id, String pass, String repass, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .modPass(id, pass, repass).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * The reply is typed FaceBean rather than BaseBean, so the subscriber gets data back rather
     * than only the common base type.
     */
    public void modFace(int id, String face, Subscriber subscriber) {
        SubscriberManager<FaceBean> sm = new SubscriberManager<>();
        Observable<FaceBean> ob = getRetorfit().create(UserService.class)
                .modFace(id, face).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * getAuth, Auth and CompanyAuth all resolve to AuthBean, so one subscriber type can serve the
     * query and both submissions. The final modifier on the subscriber has no effect, since no
     * inner class captures it.
     */
    public void getAuth(int id, final Subscriber subscriber) {
        SubscriberManager<AuthBean> sm = new SubscriberManager<>();
        Observable<AuthBean> ob = getRetorfit().create(UserService.class)
                .getAuth(id).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    public void Auth(int id, String idcard, String name, final Subscriber subscriber) {
        SubscriberManager<AuthBean> sm = new SubscriberManager<>();
        Observable<AuthBean> ob = getRetorfit().create(UserService.class)
                .Auth(id, idcard, name).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * pics is a single String; this method does no encoding, splitting or joining of picture data
     * before forwarding it.
     */
    public void CompanyAuth(int id, String invitationcode, String pics, final Subscriber subscriber) {
        SubscriberManager<AuthBean> sm = new SubscriberManager<>();
        Observable<AuthBean> ob = getRetorfit().create(UserService.class)
                .CompanyAuth(id, invitationcode, pics).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * title, email and content are forwarded without any checks here, so empty or null values
     * reach the service call unchanged.
     */
    public void Feedback(int id, String title, String email, String content, final Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .Feedback(id, title, email, content).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * pager precedes page here, the reverse of getAmount; both reach UserService in the order
     * received, so swapping them at a call site compiles silently.
     */
    public void getProductCollection(int id, int pager, int page, Subscriber subscriber) {
        SubscriberManager<ArrayList<CollectionBean>> sm = new SubscriberManager<>();
        Observable<ArrayList<CollectionBean>> ob = getRetorfit().create(UserService.class)
                .getProductCollection(id, pager, page).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);

    }

    /**
     * The ids to delete go as the single String gids in one request, and the reply is a CountBean
     * rather than BaseBean; ReadMessage and DelMessage take their ids the same way.
     */
    public void delCollection(int id, String gids, final Subscriber subscriber) {
        SubscriberManager<CountBean> sm = new SubscriberManager<>();
        Observable<CountBean> ob = getRetorfit().create(UserService.class)
                .delCollection(id, gids).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);

    }

    /**
     * This is the only list result declared as List instead of ArrayList, so callers should rely
     * only on the List interface for it.
     */
    public void getAddress(int id, int p, int r, int s, final Subscriber subscriber) {
        SubscriberManager<List<AddressBean>> sm = new SubscriberManager<>();
        Observable<List<AddressBean>> ob = getRetorfit().create(UserService.class)
                .getAddress(id, p, r, s).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Two overloads share this name. This one, with oid, star, content, img and anonymous, returns
     * BaseBean, while the four-int overload below returns ProCommentBean. Java picks by argument
     * list, so a call with four ints and a subscriber always reaches the other one. anonymous is
     * passed as an int, not a boolean.
     */
    public void proComment(int id,String oid, int gid, int ptype, int star, String content, String img, int anonymous, final Subscriber subscriber) {

        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .proComment(id,oid, gid, ptype, star, content, img, anonymous).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }
    /**
     * The only method here that sends no arguments at all to its endpoint; the result does not
     * depend on any user id.
     */
    public void getCategory(final Subscriber subscriber) {
        SubscriberManager<ArrayList<ClassifyBean>> sm = new SubscriberManager<>();
        Observable<ArrayList<ClassifyBean>> ob = getRetorfit().create(UserService.class)
                .getCategory().map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }
    /**
     * id, p and r are forwarded unchanged and unchecked, so zero or negative values reach the
     * service as they are.
     */
    public void commentList(int id, int p, int r, final Subscriber subscriber) {
        SubscriberManager<ArrayList<UserEvaluateBean>> sm = new SubscriberManager<>();
        Observable<ArrayList<UserEvaluateBean>> ob = getRetorfit().create(UserService.class)
                .commentList(id,p,r).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * gid and ptype lead and no user id is sent, unlike the posting overload above where id comes
     * first.
     */
    public void proComment(int gid, int ptype, int p, int r, final Subscriber subscriber) {
        SubscriberManager<ProCommentBean> sm = new SubscriberManager<>();
        Observable<ProCommentBean> ob = getRetorfit().create(UserService.class)
                .proComment(gid,ptype,p,r).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * ptype sits between id and the two trailing ints, so all four ints must be passed in exactly
     * this order.
     */
    public void getUserInvoice(int id, int ptype, int p, int r, final Subscriber subscriber) {
        SubscriberManager<ArrayList<UserInvoiceBean>> sm = new SubscriberManager<>();
        Observable<ArrayList<UserInvoiceBean>> ob = getRetorfit().create(UserService.class)
                .getUserInvoice(id, ptype, p, r).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * Twelve values are forwarded by position and many adjacent ones are Strings, so swapping two
     * at a call site compiles but sends the wrong fields; is_def is an int flag, not a boolean.
     */
    public void InvoiceAdd(int id, int itype, String title, String content, String addr_pro, String addr_city, String addr_county, String address, String postcode, String contacts, int is_def, String bank_no, final Subscriber subscriber) {
        SubscriberManager<DataBean> sm = new SubscriberManager<>();
        Observable<DataBean> ob = getRetorfit().create(UserService.class)
                .InvoiceAdd(id, itype, title, content, addr_pro, addr_city, addr_county, address, postcode, contacts, is_def, bank_no).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * type comes before userid, and both are ints, whereas SpecialInvoiceMod takes userid then id;
     * the compiler cannot catch a swap in either, so match each signature exactly.
     */
    public void SpecialInvoiceAdd(int type, int userid, String invoiceheader, String phone, String name, String pname, String cname, String rname, String sname, String address, String taxpayerno, String companyaddress, String companytel, String companybankname, String companybankcard, String openpermit, int isdefault, final Subscriber subscriber) {
        SubscriberManager<DataBean> sm = new SubscriberManager<>();
        Observable<DataBean> ob = getRetorfit().create(UserService.class)
                .SpecialInvoiceAdd(type, userid, invoiceheader, phone, name, pname, cname, rname, sname, address, taxpayerno, companyaddress, companytel, companybankname, companybankcard, openpermit, isdefault).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Takes id then iid; the reply is only a BaseBean, so no updated invoice list comes back from
     * this call.
     */
    public void UserInvoiceDel(int id, int iid, final Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .UserInvoiceDel(id, iid).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * Uses the same id, iid pair as UserInvoiceDel but returns a single InvoiceDeatilBean.
     */
    public void getInvoiceDeatil(int id, int iid, final Subscriber subscriber) {
        SubscriberManager<InvoiceDeatilBean> sm = new SubscriberManager<>();
        Observable<InvoiceDeatilBean> ob = getRetorfit().create(UserService.class)
                .getInvoiceDeatil(id, iid).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Takes the same fields as InvoiceAdd with iid after id but has no bank_no, so this call never
     * sends the value InvoiceAdd forwards as bank_no.
     */
    public void InvoiceMod(int id, int iid, String title, String content, String addr_pro, String addr_city, String addr_county, String address, String postcode, String contacts, int is_def, final Subscriber subscriber) {
        SubscriberManager<DataBean> sm = new SubscriberManager<>();
        Observable<DataBean> ob = getRetorfit().create(UserService.class)
                .InvoiceMod(id, iid, title, content, addr_pro, addr_city, addr_county, address, postcode, contacts, is_def).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * Seventeen values are forwarded in this order, so reordering any of the adjacent String
     * parameters would change which field the server receives.
     */
    public void SpecialInvoiceMod(int userid, int id, String invoiceheader, String phone, String name, String pname, String cname, String rname, String sname, String address, String taxpayerno, String companyaddress, String companytel, String companybankname, String companybankcard, String openpermit, int isdefault, final Subscriber subscriber) {
        SubscriberManager<DataBean> sm = new SubscriberManager<>();
        Observable<DataBean> ob = getRetorfit().create(UserService.class)
                .SpecialInvoiceMod(userid, id, invoiceheader, phone, name, pname, cname, rname, sname, address, taxpayerno, companyaddress, companytel, companybankname, companybankcard, openpermit, isdefault).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * devtype is a String here while every other flag in this class is an int.
     */
    public void SetInvoiceDefault(int id, int iid, String devtype, final Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .SetInvoiceDefault(id, iid, devtype).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Returns a single LogisticsNotifycationBean for a paged request, whereas OrderLogistics below
     * looks up one order by the String ordersn and returns LogisticsInfoBean.
     */
    public void GetLogistics(int id, int p, int r, final Subscriber subscriber) {
        SubscriberManager<LogisticsNotifycationBean> sm = new SubscriberManager<>();
        Observable<LogisticsNotifycationBean> ob = getRetorfit().create(UserService.class)
                .GetLogistics(id, p, r).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    public void OrderLogistics(int id, String ordersn, final Subscriber subscriber) {
        SubscriberManager<LogisticsInfoBean> sm = new SubscriberManager<>();
        Observable<LogisticsInfoBean> ob = getRetorfit().create(UserService.class)
                .OrderLogistics(id, ordersn).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * MessageBean comes from the publiclibrary package rather than this module's bean package, so
     * a change to it also touches every other user of that shared type.
     */
    public void GetMessage(int id, int type, int p, int r, final Subscriber subscriber) {
        SubscriberManager<MessageBean> sm = new SubscriberManager<>();
        Observable<MessageBean> ob = getRetorfit().create(UserService.class)
                .GetMessage(id, type, p, r).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * ReadMessage and DelMessage have identical signatures and both return CountBean; only the
     * service method differs, so calling the wrong one compiles without complaint.
     */
    public void ReadMessage(int id, String mids, int act, final Subscriber subscriber) {
        SubscriberManager<CountBean> sm = new SubscriberManager<>();
        Observable<CountBean> ob = getRetorfit().create(UserService.class)
                .ReadMessage(id, mids, act).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }
    public void DelMessage(int id, String mids, int act, final Subscriber subscriber) {
        SubscriberManager<CountBean> sm = new SubscriberManager<>();
        Observable<CountBean> ob = getRetorfit().create(UserService.class)
                .DelMessage(id, mids, act).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Takes only the user id and returns an OrderCountBean.
     */
    public void OrderCount(int id, final Subscriber subscriber) {
        SubscriberManager<OrderCountBean> sm = new SubscriberManager<>();
        Observable<OrderCountBean> ob = getRetorfit().create(UserService.class)
                .OrderCount(id).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * From here on the methods take userid as a String rather than an int as above, so integer ids
     * must be converted before calling. The service method called is getispaypass, and PaypassBean
     * comes from publiclibrary.
     */
    public void isSetPayPass(String userid, Subscriber subscriber) {
        SubscriberManager<PaypassBean> sm = new SubscriberManager<>();
        Observable<PaypassBean> ob = getRetorfit().create(UserService.class)
                .getispaypass(userid).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * oldpass and newpass are both Strings passed in that order; swapping them at a call site
     * compiles.
     */
    public void chagePayss(String userid, String oldpass, String newpass, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .chagePayss(userid, oldpass, newpass).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Calls setPaypass with only the new value and no old one, unlike chagePayss.
     */
    public void setpass(String userid, String newpass, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .setPaypass(userid, newpass).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }


    /**
     * Calls getPayPassCod and returns CodeBean, the same result type as getPhoneCode.
     */
    public void sendCode(String userid, Subscriber subscriber) {
        SubscriberManager<CodeBean> sm = new SubscriberManager<>();
        Observable<CodeBean> ob = getRetorfit().create(UserService.class)
                .getPayPassCod(userid).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

    /**
     * Calls ResetPass with code between userid and newpass; this class keeps nothing from
     * sendCode, so the caller must supply the code itself.
     */
    public void setNewpass(String userid, String code, String newpass, Subscriber subscriber) {
        SubscriberManager<BaseBean> sm = new SubscriberManager<>();
        Observable<BaseBean> ob = getRetorfit().create(UserService.class)
                .ResetPass(userid, code, newpass).map(sm.mHttpResultFunc);
        sm.toSubscribe(ob, subscriber);
    }

}
