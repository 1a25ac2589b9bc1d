/*
 * Lists the user's saved invoice entries of one type (1 or 2) and lets the user choose a default
 * entry, then either returns that choice to the caller or saves it on the server. initIntentData
 * builds the InvoicePresenter, initView wires the adapter to userInvoiceBeens and reads the
 * extras, and initData asks for the first list. The presenter answers through setUserInvoiceBean
 * and delUserInvoice. Each bean's "isdefault" flag is the shared selection state: row holders
 * change it when a checkbox toggles, and onClickSubmit reads it back. Every reload clears the list
 * first, because setUserInvoiceBean appends.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;

@Route(value = "InvoiceActivity", interceptors = {"MineInterceptor"})
public class InvoiceActivity extends BaseActivity implements InvoiceView {
    // onResume reads this flag once, reloads the list when it is true, and resets it to false on
    // every resume.
    public static boolean isRefresh = false;
    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R2.id.tv_normal)
    TextView tvNormal;
    @BindView(R2.id.tv_special)
    TextView tvSpecial;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @BindView(R2.id.recy_receipt)
    RecyclerView mRecyReceipt;
    @BindView(R2.id.tv_add)
    TextView mTvAdd;

    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    // Public so that InvoiceViewHolder can reach the presenter through getmReceiptPresenter.
    public InvoicePresenter mReceiptPresenter;
    // Public because row holders read its "key" data and ask it to redraw.
    public UniversalAdapter mUniversalAdapter;

    // index is set only to 0 before each request, so every list request asks for the first limit
    // (100) entries of the current type.
    private int index = 0;
    private int limit = 100;
    private int type = 1;
    // Id of the entry the server marked as default when the list loaded, taken before any caller
    // preselection; -1 means there was none. onClickSubmit compares against it to decide whether
    // anything changed.
    private int FirstDefaultId = -1;
    // Id passed in by the caller; a positive value marks that entry as default after each load.
    private int addressId;

    public ArrayList<UserInvoiceBean> userInvoiceBeens = new ArrayList<>();
    // True when the screen was opened to pick an entry. Row labels then change, and submit returns
    // a result instead of saving.
    public boolean isChoose;

    public InvoicePresenter getmReceiptPresenter() {
        return mReceiptPresenter;
    }

    public int getUId() {
        return Integer.valueOf(getApplicationComponent().getUserStorage().getUid());
    }

    @Override
    protected void initIntentData() {
        // The activity is passed as the presenter's context. initView uses mReceiptPresenter, so
        // this must run before it.
        mReceiptPresenter = new InvoicePresenter(
                getApplicationComponent().getRequestHelper(),
                getApplicationComponent().getUserStorage(),
                getApplicationComponent().getOkHttpClient(),
                this
        );
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop.setTitle("设置发票信息");
        layoutTop.setRightEnable(false);
        layoutTop.setLeftOnClickListener(mReceiptPresenter);
        layoutTop.setRightOnClickListener(mReceiptPresenter);

        mReceiptPresenter.attachView(this);

        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.setAutoLoadMoreEnable(false);
        // The "key" name must match the key InvoiceViewHolder passes to getDatas when it edits the
        // default flags.
        mUniversalAdapter.registerHolder("key", userInvoiceBeens, new InvoiceProvider(this, R.layout.holder_invoice));

        mRecyReceipt.setLayoutManager(new LinearLayoutManager(this));
        mRecyReceipt.setAdapter(mUniversalAdapter);

        // With no extra, addressId is -1 (no preselection), isChoose is false and type is 1.
        addressId = getIntent().getExtras().getInt("addressId", -1);
        isChoose = getIntent().getExtras().getBoolean("isChoose", false);
        type = getIntent().getExtras().getInt("type", 1);

        // Any type other than 1 highlights the special tab.
        if (type == 1) {
            tvSpecial.setSelected(false);
            tvNormal.setSelected(true);
        } else {
            tvSpecial.setSelected(true);
            tvNormal.setSelected(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mReceiptPresenter.getUserInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),
                index, type, limit);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    public void setUserInvoiceBean(ArrayList<UserInvoiceBean> userInvoiceBean) {
        // Appends rather than replaces, which is why every reload path clears the list first.
        this.userInvoiceBeens.addAll(userInvoiceBean);
        if (userInvoiceBeens.size() > 0) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Example: the server flags id 7 and the caller passed addressId 12. FirstDefaultId
            // becomes 7, then entry 12 is flagged and all the others are cleared.
            FirstDefaultId = getDefaultId();
            // a preselected invoice passed in by the caller overrides the stored default
            if (addressId > 0) {
                setDefaultId(addressId);
            }

        } else {
            tvSubmit.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }

        mUniversalAdapter.notifyDataSetChanged();
    }

    @Override
    public void delUserInvoice(int pos) {
        // pos is the adapter position the row holder captured and sent through the presenter.
        userInvoiceBeens.remove(pos);
        mUniversalAdapter.notifyItemRemoved(pos);
        mUniversalAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.tv_add)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", getApplicationComponent().getUserStorage().isLogin());
        Router.build("InvoiceAddActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(this);
    }

    @OnClick(R2.id.tv_normal)
    public void onClickForNormal(View view) {
        // Switching tabs drops the current rows and reloads from index 0 for the new type.
        type = 1;
        tvNormal.setSelected(true);
        tvSpecial.setSelected(false);
        userInvoiceBeens.clear();
        index = 0;
        mReceiptPresenter.getUserInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),
                index, type, limit);
    }

    @OnClick(R2.id.tv_special)
    public void onClickForSpecial(View view) {
        type = 2;
        tvNormal.setSelected(false);
        tvSpecial.setSelected(true);
        userInvoiceBeens.clear();
        index = 0;
        mReceiptPresenter.getUserInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),
                index, type, limit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When another screen has set isRefresh, the list is rebuilt from index 0 for the current
        // type.
        if (isRefresh) {
            index = 0;
            userInvoiceBeens.clear();
            mReceiptPresenter.getUserInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),
                    index, type, limit);
        }
        isRefresh = false;
    }

    @OnClick(R2.id.tv_submit)
    public void onClickSubmit() {
        // Picking mode returns the id and type, plus a header made of a type prefix and the
        // flagged entry's invoiceheader. If no entry is flagged, a toast is shown and the screen
        // stays open.
        if (isChoose) {
            Intent intent = new Intent();
            intent.putExtra("addressId", getDefaultId());
            intent.putExtra("type", type);
            if (type == 1) {
                intent.putExtra("invoiceheader", "普通发票-" + getDefaultName());
            } else {
                intent.putExtra("invoiceheader", "专用发票-" + getDefaultName());
            }
            if (getDefaultId() < 0) {
                ToastUtil.toast("请选择一个发票地址");
            } else {
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // Example with 7 as the default at load: if 12 is now checked, setDefault(uid, 12, "")
            // is sent. If 7 is still the one checked, only a toast is shown. If every box is
            // unchecked, getDefaultId is -1 and the branch below sends "cancel" for 7.
            if (getDefaultId() >= 0) {
                if (getDefaultId() != FirstDefaultId) {
                    mReceiptPresenter.setDefault(getUId(), getDefaultId(), "");
                } else {
                    ToastUtil.toast("未作修改");
                }
            } else {
                // the former default was unchecked: cancel it on the server
                if (FirstDefaultId >= 0) {
                    mReceiptPresenter.setDefault(getUId(), FirstDefaultId, "cancel");
                } else {
                    ToastUtil.toast("未作修改");
                }
            }
        }
    }

    // Scans in list order and returns the id of the first entry flagged "1", or -1 when none is
    // flagged.
    private int getDefaultId() {
        for (int i = 0; i < userInvoiceBeens.size(); i++) {
            if (userInvoiceBeens.get(i).getIsdefault().equals("1")) {
                return Integer.valueOf(userInvoiceBeens.get(i).getId());
            }
        }
        return -1;
    }

    // Same scan as getDefaultId but returns the header text, or "" when no entry is flagged.
    private String getDefaultName() {
        for (int i = 0; i < userInvoiceBeens.size(); i++) {
            if (userInvoiceBeens.get(i).getIsdefault().equals("1")) {
                return userInvoiceBeens.get(i).getInvoiceheader();
            }
        }
        return "";
    }

    // Flags only entries whose id equals the argument and clears all others. An id that is not in
    // the list therefore leaves nothing flagged.
    private void setDefaultId(int id) {
        for (int i = 0; i < userInvoiceBeens.size(); i++) {
            if (Integer.valueOf(userInvoiceBeens.get(i).getId()) == id) {
                userInvoiceBeens.get(i).setIsdefault("1");
            } else {
                userInvoiceBeens.get(i).setIsdefault("0");
            }
        }
    }
}
