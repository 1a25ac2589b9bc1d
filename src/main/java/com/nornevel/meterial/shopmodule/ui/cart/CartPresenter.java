/*
 * Runs the cart screen: it loads the user's cart through mShopApi, flattens the shop groups into
 * one list held in mData, and pushes results to CartView. Quantity, attribute and delete
 * operations all address lines by their index in mData, so getCart must have loaded it first. The
 * attribute flow runs in a set order: getProductAttr stores mAttrData, saveModAttr marks the
 * chosen options, and onClickForAttrDetermine joins them and sends the update. Checkout joins the
 * checked line ids and routes to the order screen.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.nornevel.meterial.shopmodule.bean.CartUpdateAttrBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class CartPresenter extends ShopBasePresenter<CartView> implements NetView.OnListener {
  /**
   * Flattened cart lines from every shop. The positions the view passes in are indexes into this
   * list.
   */
  private List<CartBean.CartListEntity> mData;
  /**
   * The last non-empty attribute response. saveModAttr edits its checked flags and getGroupAttr
   * reads them.
   */
  private CartAttrBean mAttrData;
  private String mGroupAttr;
  private boolean mIsAllCheck = false;

  @Inject
  public CartPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
    super(context, userStorage, requestHelper, okHttpClient);
  }


  public void getCart(final String userId) {
    // Loading shows at once. Only the non-empty branch hides it; the other branches replace it
    // with the empty or error state.
    getMvpView().showLoading(null);
    Subscriber s = getSubscriber(new SubscriberOnNextListener<List<CartBean>>() {
      @Override
      public void onNext(List<CartBean> data) {
        if (data != null) {
          if (data.size() != 0) {
            List<CartBean.CartListEntity> newData = changeData(data);
            mData = newData;
            getMvpView().hideLoading();
            getMvpView().refreshUI(newData, mData.size());
          } else {
            getMvpView().showEmpty(null, null);
          }
        } else {
          onError(null);
        }
      }

      @Override
      public void onError(Throwable e) {
        getMvpView().showError(null, null);
      }
    }, false);
    mShopApi.getCart(userId, s);
  }

  /**
   * Flattens the shop groups in order. The first line of each group is marked as header, and every
   * line gets its group's name. Example: shop A with two lines and shop B with one give three
   * lines, headers at 0 and 2.
   */
  private List<CartBean.CartListEntity> changeData(List<CartBean> data) {
    List<CartBean.CartListEntity> newData = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      List<CartBean.CartListEntity> cartList = data.get(i).getCartList();
      String homeNmae = data.get(i).getName();
      boolean set = false;
      for (CartBean.CartListEntity cartListEntity : cartList) {
        if (!set) {
          set = true;
          cartListEntity.setHeadr(true);
        } else {
          cartListEntity.setHeadr(false);
        }
        cartListEntity.setHomeName(homeNmae);
      }
      newData.addAll(data.get(i).getCartList());
    }
    return newData;
  }

  /**
   * Checks every line, or unchecks them all when all are checked already (also by hand), and tells
   * the view.
   */
  public void onClickForAllCheck() {
    // The flag becomes true if at least one line is unchecked, and false when every line is
    // checked or mData is empty. Only the view is told; the lines' own checked state is left
    // unchanged here.
    mIsAllCheck = false;
    for (CartBean.CartListEntity line : mData) mIsAllCheck |= !line.isChecked();
    getMvpView().refreshCheckAll(mIsAllCheck);
  }

  @Override
  public void onListener() {
    if (mUserStorage.isLogin()) {
      getCart(mUserStorage.getUid());
    }
  }

  /**
   * Passes the comma-joined ids under the key "id" and opens ProductOrderActivity with a fade
   * animation.
   */
  public void checkOrderEnable(String ids) {
    Bundle bundle = new Bundle();
    bundle.putString("id", ids);
    Router
      .build("ProductOrderActivity")
      .anim(R.anim.fade_in, R.anim.fade_out)
      .with(bundle)
      .go(context);
  }

  public static final String ADD = "plus";
  public static final String REDUCE = "minus";

  /**
   * count is the requested quantity and hisCount the previous one. A successful response stores
   * count, while a failed response or an error puts hisCount back. The adapter is refreshed either
   * way.
   */
  public void updateProductForNumber(final int position, String userid, String id, final String count,
                                     final String hisCount) {
    Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
      @Override
      public void onNext(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
          mData.get(position).setCount(count);
          getMvpView().refreshAdapter();
        } else {
          onError(null);
        }
      }

      @Override
      public void onError(Throwable e) {
        mData.get(position).setCount(hisCount);
        getMvpView().refreshAdapter();
      }
    }, true);
    mShopApi.updateProductForNumber(userid, id, count, s);
  }


  public void updateProduct(final int position, String userid, String id, final String act) {
    Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
      @Override
      public void onNext(BaseBean baseBean) {
        // A response that reports failure goes to the same view callback as a network error.
        if (!baseBean.isSuccess()) {
          onError(null);
        }
      }

      @Override
      public void onError(Throwable e) {
        getMvpView().updateProduce(position, act);
      }
    }, false);
    mShopApi.updateProduct(userid, id, act, s);
  }


  public void deleteProduct(final int position, String id, String uid) {
    Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
      @Override
      public void onNext(BaseBean baseBean) {
        // vertifyStatus runs before the removal so the header flag can move to the following line.
        if (baseBean.isSuccess()) {
          ToastUtil.toast("已删除");
          if (vertifyStatus(mData, position)) {
            mData.remove(position);
            getMvpView().refreshAdapter();
          } else {
            // The list had one line, which vertifyStatus has already removed, so the screen turns
            // empty.
            getMvpView().showEmpty(null, null);
          }
        } else {
          onError(null);
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    }, true);
    mShopApi.deleteProduct(uid, id, s);
  }

  // Returns true when items remain after the removal; passes the group header on to the next item if needed.
  private boolean vertifyStatus(List<CartBean.CartListEntity> data, int position) {
    data.size();
    boolean update = false;
    if (data != null) {
      if (data.size() == 1) {
        data.remove(position);
      } else if (data.size() - 1 == position) {
        update = true;
      } else if (data.size() > 1) {
        if (data.get(position).isHeadr()) {
          data.get(position + 1).setHeadr(true);
        }
        update = true;
      }
    }
    return update;
  }

  public void getProductAttr(final int position, String uid, String id) {
    Subscriber s = getSubscriber(new SubscriberOnNextListener<CartAttrBean>() {
      @Override
      public void onNext(CartAttrBean cartAttrBean) {
        // Only a response with at least one attribute group is kept; otherwise mAttrData keeps its
        // earlier value.
        if (cartAttrBean != null && cartAttrBean.getAttrList().size() != 0) {
          mAttrData = cartAttrBean;
          getMvpView().showPopAttr(position, cartAttrBean.getAttrList());
        } else {
          ToastUtil.toast("数据异常");
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    }, true);
    mShopApi.getProductAttr(uid, id, s);
  }

  /**
   * Marks only the option at position within group index as checked ("1") and clears the rest, so
   * getGroupAttr finds one selection for that group. Nothing happens until getProductAttr has
   * stored a non-empty response.
   */
  public void saveModAttr(int index, int position) {
    if (mAttrData != null && mAttrData.getAttrList().size() != 0) {
      List<CartAttrBean.AttrListEntity.AttrListEntityS> attrList = mAttrData.getAttrList().get(index).getAttrList();
      for (CartAttrBean.AttrListEntity.AttrListEntityS s : attrList) {
        s.setIschecked("0");
      }
      attrList.get(position).setIschecked("1");
    }
  }

  /**
   * Relies on mAttrData from getProductAttr; positon is used both for the line id and for the
   * later price update.
   */
  public void onClickForAttrDetermine(int positon) {
    String attrid = getGroupAttr(mAttrData);
    updateProductAttr(positon, mUserStorage.getUid(), mData.get(positon).getId(), attrid);
  }

  public void updateProductAttr(final int position, String userid, String id, String attrid) {
    Subscriber s = getSubscriber(new SubscriberOnNextListener<CartUpdateAttrBean>() {
      @Override
      public void onNext(CartUpdateAttrBean cartUpdateAttrBean) {
        // Price and attribute name are updated and the popup closed only when the response carries
        // a price. Otherwise the popup stays open.
        if (!TextUtils.isEmpty(cartUpdateAttrBean.getPrice())) {
          mData.get(position).setPrice(cartUpdateAttrBean.getPrice());
          mData.get(position).setAttr(cartUpdateAttrBean.getName());
          getMvpView().popDismss();
          getMvpView().refreshAdapter();
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    }, true);
    mShopApi.updateProductAttr(userid, id, attrid, s);
  }


  /**
   * Takes the first checked option of each group and joins their ids with "_". Example: group
   * picks 12 and 40 give "12_40". A group with nothing checked adds nothing.
   */
  public String getGroupAttr(CartAttrBean data) {
    StringBuffer sb = new StringBuffer();
    for (CartAttrBean.AttrListEntity attrListEntity : data.getAttrList()) {
      for (CartAttrBean.AttrListEntity.AttrListEntityS attrListEntityS : attrListEntity.getAttrList()) {
        if (attrListEntityS.getIschecked().equals("1")) {
          if (sb.length() == 0) {
            sb.append(attrListEntityS.getId());
          } else {
            sb.append("_" + attrListEntityS.getId());
          }
          break;
        }
      }
    }
    return sb.toString();
  }

  public void onClickForFlMessage() {
    // Once the clear succeeds, the whole cart is reloaded from the server rather than edited
    // locally.
    Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
      @Override
      public void onNext(BaseBean cartUpdateAttrBean) {
        ToastUtil.toast("清楚成功");
        getCart(mUserStorage.getUid());
      }

      @Override
      public void onError(Throwable e) {

      }
    }, true);
    mShopApi.clearCart(mUserStorage.getUid(), s);
  }

  /**
   * An empty id string means nothing is checked. getCheckedProductIds has already shown a toast in
   * that case, so no navigation happens.
   */
  public void onClickForTvNowBuy() {
    String ids = getCheckedProductIds(mData);
    if (!TextUtils.isEmpty(ids)) {
      checkOrderEnable(ids);
    }
  }

  /**
   * Joins the ids of checked lines with commas in list order. Example: checked ids 3 and 7 give
   * "3,7".
   */
  private String getCheckedProductIds(List<CartBean.CartListEntity> data) {
    StringBuffer sb = new StringBuffer();
    for (CartBean.CartListEntity cartListEntity : data) {
      if (cartListEntity.isChecked()) {
        if (sb.length() == 0) {
        }
        sb.append(sb.length() == 0 ? cartListEntity.getId() : "," + cartListEntity.getId());
      }
    }
    if (sb.length() == 0) {
      ToastUtil.toast("请选择商品进行结算");
    }
    return sb.toString();
  }
}
