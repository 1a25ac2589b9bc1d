/*
 * Renders one cart entry of a grouped cart list and turns taps on it into EventBus events.
 * refreshUi switches the row between a read-only layout and an edit layout, shows the group header
 * only on rows flagged as headers, and draws the item and group check marks. The click handlers
 * and the editor-action callback read the held mData and mPosition, sometimes change a flag or the
 * count on mData, and post events for subscribers elsewhere to act on. The holder makes no network
 * request itself. The add, reduce and quantity-entry paths only check connectivity before posting.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.NetWorkUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.nornevel.meterial.shopmodule.bean.event.CarEditEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartAttrEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartCheckedEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartCloseInputEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartDeleteProductEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartEditEventBean;
import com.nornevel.meterial.shopmodule.bean.event.CartProductDetailsEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartUpdateNumberEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

/**
 * Implements OnEditorActionListener so the quantity field's IME action is handled by
 * onEditorAction on this holder. refreshUi registers it on every bind.
 */
public class CartViewHolder extends UniversalViewHolder<CartBean.CartListEntity>
        implements TextView.OnEditorActionListener {

    /**
     * The bound fields are filled by CartViewHolder_ViewBinding when initView calls
     * ButterKnife.bind. They are package-private because that class assigns them directly, and
     * they are null again after its unbind.
     */
    @BindView(R2.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R2.id.et_edit)
    TextView mEtEdit;
    @BindView(R2.id.ll_holder_root)
    LinearLayout mLlHolderRoot;
    @BindView(R2.id.iv_checked)
    ImageView mIvChecked;
    @BindView(R2.id.iv_product)
    ImageView mIvProduct;
    @BindView(R2.id.tv_normal_desc)
    TextView mTvNormalDesc;
    @BindView(R2.id.tv_normal_type)
    TextView mTvNormalType;
    @BindView(R2.id.tv_normal_price)
    TextView mTvNormalPrice;
    @BindView(R2.id.tv_normal_number)
    TextView mTvNormalNumber;
    @BindView(R2.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R2.id.et_number)
    EditText mEtNumber;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.tv_edit_type)
    TextView mTvEditType;
    /**
     * The attribute area. refreshUi hides it when the entry has no attribute text, and tapping it
     * runs onClickForFlRe.
     */
    @BindView(R2.id.fl_re_)
    RelativeLayout mFlRe;
    @BindView(R2.id.ll_edit)
    RelativeLayout mLlEdit;
    @BindView(R2.id.ll_goods)
    LinearLayout mLlGoods;
    /**
     * Shows the group-level check image chosen in initHeader. Tapping it runs onClickForselect.
     */
    @BindView(R2.id.tv_all_stree)
    ImageView mtv_all_stree;

    @BindView(R2.id.img_edit)
    ImageView img_edit;

    @BindView(R2.id.img_itemdelect)
    ImageView img_itemdelect;

    private static final String EDIT = "编辑";
    private static final String FINISH = "完成";

    public CartViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // Fills every bound field and attaches the click listeners through
        // CartViewHolder_ViewBinding. It has to run before refreshUi touches any field, or those
        // fields are still null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void refreshUi(final CartBean.CartListEntity data) {


        // The header and group check image are set on every bind, so a recycled row never keeps a
        // previous entry's header state.
        initHeader(data.isHeadr(), data.getHomeName(), data.isCheckedAll());
        // Each branch sets both visibilities, so a recycled row never shows the edit and normal
        // layouts at once. Edit mode shows the attribute and the editable count. Normal mode shows
        // the name, the attribute, "x" plus the count, and the price.
        if (data.isEdit()) {
            mLlNormal.setVisibility(View.GONE);
            mLlEdit.setVisibility(View.VISIBLE);
            mTvEditType.setText(data.getAttr());
            mEtNumber.setText(data.getCount());
        } else {
            mLlNormal.setVisibility(View.VISIBLE);
            mLlEdit.setVisibility(View.GONE);
            mTvNormalDesc.setText(data.getGoodsname());
            mTvNormalType.setText(data.getAttr());
            mTvNormalNumber.setText("x" + data.getCount());
            // Builds styled text in three parts: a small red currency sign, the price in large red
            // type, then a small suffix that ends with getUnits. getPrice and getUnits are
            // inserted into the markup as they are.
            mTvNormalPrice.setText(Html.fromHtml("<small><font color='red'>¥</font></small><big><font color='red'>" + data.getPrice() + "</font></big><small color='#9900000'>元/" + data.getUnits() + "</small>"));
        }

        // The item check image follows isChecked on every bind. onClickForIvCheced changes it
        // directly between binds.
        if (data.isChecked()) {
            mIvChecked.setImageResource(R.mipmap.car_select);
        } else {
            mIvChecked.setImageResource(R.mipmap.car_normal);
        }

        // TextUtils.isEmpty is true for null as well as for an empty string. So any entry without
        // an attribute hides the attribute area in both modes.
        if (TextUtils.isEmpty(data.getAttr())) {
            mFlRe.setVisibility(View.GONE);
        } else {
            mFlRe.setVisibility(View.VISIBLE);
        }
        // setOnEditorActionListener replaces any earlier listener, so re-registering on each bind
        // still leaves exactly one.
        mEtNumber.setOnEditorActionListener(this);
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
    }

    /**
     * The third argument is the entry's checkedAll flag, passed from refreshUi, not its edit flag.
     * It picks the group check image.
     */
    private void initHeader(boolean headr, String name, boolean edit) {
        if (headr) {
            mLlHolderRoot.setVisibility(View.VISIBLE);
            mTvHomeName.setText(name);
        } else {
            mLlHolderRoot.setVisibility(View.GONE);
        }
        if (edit)
            mtv_all_stree.setImageResource(R.mipmap.car_select);
        else
            mtv_all_stree.setImageResource(R.mipmap.car_normal);
    }


    /**
     * postSticky makes EventBus keep this event, so a subscriber that registers later still
     * receives the goods id from getGid.
     */
    @OnClick(R2.id.iv_product)
    void onClickForIvProduct() {
        CartProductDetailsEvent event = new CartProductDetailsEvent();
        event.id = mData.getGid();
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Posts a CarEditEvent with isSelect true and the row position. onClickForEtEdit posts the
     * same event with isSelect false.
     */
    @OnClick(R2.id.img_edit)
    void onClickForOnlyEdit() {
        CarEditEvent event = new CarEditEvent();
        event.isSelect = true;
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    @OnClick(R2.id.et_edit)
    void onClickForEtEdit() {
        CarEditEvent event = new CarEditEvent();
        event.isSelect = false;
        event.position = mPosition;
        EventBus.getDefault().post(event);

    }

    /**
     * The event gets the negated flag before mData is flipped, so both agree. If checkedAll was
     * false, eidt is true and mData then becomes true. The group image is not redrawn here.
     */
    @OnClick(R2.id.tv_all_stree)
    void onClickForselect() {
        CartEditEventBean event = new CartEditEventBean();
        event.bid = mData.getBid();
        event.position = mPosition;
        event.eidt = !mData.isCheckedAll();
        EventBus.getDefault().post(event);
        mData.setCheckedAll(!mData.isCheckedAll());
    }

    /**
     * Sends the cart entry id from getId, while the product tap sends getGid.
     */
    @OnClick(R2.id.fl_re_)
    void onClickForFlRe() {
        CartAttrEvent event = new CartAttrEvent();
        event.id = mData.getId();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    /**
     * tv_delete and img_itemdelect post identical delete events, each with the entry id and the
     * row position.
     */
    @OnClick(R2.id.tv_delete)
    void onClickForTvDelete() {
        CartDeleteProductEvent event = new CartDeleteProductEvent();
        event.id = mData.getId();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    @OnClick(R2.id.img_itemdelect)
    void onClickForImgDelete() {
        CartDeleteProductEvent event = new CartDeleteProductEvent();
        event.id = mData.getId();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    /**
     * The image is swapped before the flag flips, so the branch tests the old state. Unchecking
     * also clears checkedAll, but checking leaves it as it is. Any change to the group state is
     * left to the CartCheckedEvent handler, which receives only the group id from getBid.
     */
    @OnClick(R2.id.iv_checked)
    void onClickForIvCheced() {
        if (mData.isChecked()) {
            mIvChecked.setImageResource(R.mipmap.car_normal);
            mData.setCheckedAll(false);
        } else {
            mIvChecked.setImageResource(R.mipmap.car_select);
        }
        mData.setChecked(!mData.isChecked());

        CartCheckedEvent event = new CartCheckedEvent();
        event.setBigClass(mData.getBid());
        EventBus.getDefault().post(event);
    }

    /**
     * Only when the device is connected: the stored count and the quantity field both go up by
     * one, so "3" becomes "4", and a "plus" event is posted. A count of 0 or -1 returns early,
     * with no change and no event.
     */
    @OnClick(R2.id.tv_add_number)
    void onClickForTvAddNumber() {
        if (!NetWorkUtil.isNetworkConnected(BaseApplication.getContext())) {
            ToastUtil.toast("请检查网络");
        } else {
            String count = mData.getCount();
            int c = Integer.parseInt(count);
            if (c == 0 || c == -1) {
                return;
            }
            int i = c + 1;
            String s = String.valueOf(i);
            mData.setCount(s);
            mEtNumber.setText(s);
            CartActionEvent event = new CartActionEvent();
            event.action = "plus";
            event.id = mData.getId();
            event.position = mPosition;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Same flow as the add handler, but counts of 0, -1 and 1 return early, so this button never
     * takes a count below 1. For example "3" becomes "2" and a "minus" event is posted.
     */
    @OnClick(R2.id.tv_reduce_number)
    void onClickForTvReduceNumber() {
        if (!NetWorkUtil.isNetworkConnected(BaseApplication.getContext())) {
            ToastUtil.toast("请检查网络");
        } else {
            String count = mData.getCount();
            int c = Integer.parseInt(count);
            if (c == 0 || c == -1 || c == 1) {
                return;
            }
            c -= 1;
            String s = String.valueOf(c);
            mData.setCount(s);
            mEtNumber.setText(s);
            CartActionEvent event = new CartActionEvent();
            event.action = "minus";
            event.id = mData.getId();
            event.position = mPosition;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Runs when the quantity field fires its IME action. Empty text only shows a toast. Text that
     * fails to parse, or parses to zero or less, leaves n at or below 0 and takes the else branch.
     * Text such as "5" posts the new number together with the old count. The stored count is not
     * changed here.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!NetWorkUtil.isNetworkConnected(BaseApplication.getContext())) {
            ToastUtil.toast("请检查网络");
        } else {
            String s = v.getText().toString();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.toast("请输入正确数量");
            } else {
                int n;
                try {
                    n = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    n = 0;
                }
                if (n > 0) {
                    CartUpdateNumberEvent cevent = new CartUpdateNumberEvent();
                    // number carries the text as typed, so "05" is sent as "05" even though n is
                    // 5.
                    cevent.number = "" + s;
                    cevent.position = mPosition;
                    cevent.id = mData.getId();
                    cevent.hisCount = mData.getCount();
                    EventBus.getDefault().post(cevent);
                } else {
                    ToastUtil.toast("请输入正确数量");
                    // For anything but a positive whole number, the field is reset to the stored count.
                    mEtNumber.setText(mData.getCount());
                }
            }
            // Posted after both outcomes of the empty check whenever the device is online. When
            // offline, neither the input handling nor this event happens.
            EventBus.getDefault().post(new CartCloseInputEvent());
        }
        // Returning false leaves the action unconsumed, so the field's default IME handling still
        // runs.
        return false;
    }
}
