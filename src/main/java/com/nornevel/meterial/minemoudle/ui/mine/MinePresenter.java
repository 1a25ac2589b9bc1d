/*
 * Turns the "mine" screen's taps into navigation and account actions. Most handlers route to a
 * named screen through Router with a fade animation and pass the current login flag under
 * "isLogin", leaving any login gating to that screen. The order-list and message handlers check
 * login here and send a logged-out user to LoginActivity instead. Logout asks for confirmation,
 * then blocks the screen with a progress dialog until the chat logout reports back. OrderCount
 * fetches order totals and hands them to the attached MineView through setCountview.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.OrderCountBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.MessageEvent;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.chenenyu.router.Router;
import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.elbevex.daltafen.chatlibrary.ui.ConversationActivity;
import com.hyphenate.EMCallBack;

import de.greenrobot.event.EventBus;

import okhttp3.OkHttpClient;

public class MinePresenter extends MineModulePresenter<MineView> {

    /**
     * The same storage handed to the superclass; read on each tap for the login state and cleared
     * only by a successful logout.
     */
    private UserStorage mUserStorage;

    public MinePresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient tOkHttpClient, Context context) {
        super(requestHelper, userStorage,tOkHttpClient,context);
        mUserStorage = userStorage;
    }

    public void onClickForMessage() {
        // The event is posted before the login check, so subscribers receive it whether the
        // conversation screen or the login screen opens.
        EventBus.getDefault().post(new MessageEvent(false));
        if (mUserStorage.isLogin()) {
            // The cast requires the presenter's context to be an Activity.
            ConversationActivity.startActivity((Activity) context);
        }else {
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
    }

    public void onClickForCollection() {
        Bundle bundle = new Bundle();
        // Login state is read at tap time, so the target screen gets the value that held when the
        // button was pressed.
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("UserCollectActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForPosition() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("AddressActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForInvoice() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        // Only this route sets a request code (256), so a result returned from the invoice screen
        // can be told apart by that code.
        Router.build("InvoiceActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .requestCode(256)
                .go(context);
    }

    public void onClickForMyMessage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("UserDataActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForDtermineId() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("UserIdentActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForCompanyId() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("CompanyIdentActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForPasswordSet() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("PasswordSetActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForMyComment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("UserEvaluateActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForNotifycation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("NotifycationSetActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForAbout() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("AboutActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForSugget() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("SuggetActivity").with(bundle)
                .anim(R.anim.fade_in, R.anim.fade_out)
                .go(context);
    }

    public void onClickForCustomerService(String customerService) {
        // A null or empty value and the literal string "null" all count as no number: "12345"
        // opens the dialer, while "null" only shows the toast.
        if (!TextUtils.isEmpty(customerService)&&!customerService.equals("null")) {
            call(customerService);
        }else{
            ToastUtil.toast("暂无客服电话");
        }
    }

    private void call(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        Intent intent= new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
        // NEW_TASK lets the dialer start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The fragment is used only to switch its views to the logged-out state after a successful
     * logout.
     */
    public void onClickForLogout(final MineFragment mineFragment) {
        AlertDialogUtils.show(context, "提示", "确定要退出账户吗", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirmation is closed before the progress dialog appears, so the two
                // dialogs never stack.
                dialog.dismiss();
                doLogout();
            }

            private void doLogout() {
                final Dialog pd = new Dialog(context, com.nornevel.meterial.publiclibrary.R.style.designdialog);
                View v = View.inflate(BaseApplication.getContext(),
                        com.nornevel.meterial.publiclibrary.R.layout.progress_dialog_view, null);
                pd.setContentView(v);
                // The dialog cannot be closed by touching outside it, and the key listener below
                // consumes every key, including back, so only the logout callbacks close it.
                pd.setCanceledOnTouchOutside(false);
                pd.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                pd.show();

                // The cast is done once and captured by the callbacks, which post their work
                // through runOnUiThread before touching dialogs and views.
                final Activity activity = (Activity) context;
                // Local user storage is cleared only after the chat logout reports success; on
                // error the user stays logged in locally and sees the message from the callback.
                ChatHelper.getInstance().logout(false, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // The progress dialog closes first, then local login data is
                                // cleared and the fragment redraws in its logged-out form.
                                pd.dismiss();
                                // 重新显示登陆页面
                                mUserStorage.logout();
                                ToastUtil.toast("已退出");
                                mineFragment.setLoginOutView();
                            }
                        });
                    }

                    // Progress updates are ignored; the dialog stays as it is until onSuccess or
                    // onError runs.
                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, final String message) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                pd.dismiss();
                                ToastUtil.toast(message);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Each order handler passes a fixed "type" code from 0 to 4 to OrderStatusActivity; this one
     * passes 0, and the handlers below pass 1, 2, 3 and 4.
     */
    public void onClickForLlAllOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        isLogin(bundle);
    }

    public void onClickForLlWaitPayOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        isLogin(bundle);
    }

    public void onClickForLlWaitDeliverOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        isLogin(bundle);
    }

    public void onClickForLlWaitReceiveOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("type",3);
        isLogin(bundle);
    }

    public void onClickForLlWaitEvaluateOrder() {

        Bundle bundle = new Bundle();
        bundle.putInt("type",4);
        isLogin(bundle);

    }

    public void onClickForLlAmount() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin",mUserStorage.isLogin());
        Router.build("UserAmountActivity").with(bundle)
                .anim(R.anim.fade_in,R.anim.fade_out)
                .go(context);
    }

    public void onClickForLogin() {
        Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    /**
     * Navigates rather than returning a flag. When the user is not logged in, the bundle is
     * dropped, so the chosen type is not passed to the login screen.
     */
    private void isLogin(Bundle bundle){
        if (mUserStorage.isLogin()) {
            Router.build("OrderStatusActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(context);
        } else {
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
    }


    /**
     * The user id is passed to the API unchanged. Errors are swallowed, so after a failed request
     * the view keeps whatever counts it last showed.
     */
    public void OrderCount(int userid) {
        mUserApi.OrderCount(userid,getSubscriber(new SubscriberOnNextListener<OrderCountBean>() {

            @Override
            public void onNext(OrderCountBean orderCountBean) {

                getMvpView().setCountview(orderCountBean);
            }

            @Override
            public void onError(Throwable throwable) {

            }

        },false));
    }
}
