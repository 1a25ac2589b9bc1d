/*
 * Shows the screen where the signed-in user edits their name: the delete icon clears the field and
 * the submit button sends the typed text for checking and saving. initIntentData builds the
 * presenter. initView hands it the title bar's left and right clicks and then attaches this
 * activity as its view. On submit, the user id and current real name are read from the shared user
 * storage and passed with the typed text to the presenter, which validates the name, calls the
 * server and closes the screen on success.
 */
package com.nornevel.meterial.minemoudle.ui.username;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

/**
 * Registered with the router under the string "UserDataNameActivity", with the interceptor named
 * "MineInterceptor" attached to that route.
 */
@Route(value = "UserDataNameActivity", interceptors = "MineInterceptor")
public class UserDataNameActivity extends BaseActivity implements UserDataNameView {

    /**
     * Opens this screen with an explicit intent, then applies the fade transition to the calling
     * activity straight after the start call.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, UserDataNameActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    private UserDataNamePresenter mUserDataPresenter;
    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R2.id.ed_name)
    EditText edName;
    @BindView(R2.id.im_delete)
    ImageView imDelete;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initIntentData() {
        // initView registers this presenter as the title-bar listener and calls attachView on it,
        // so it has to exist before initView runs.
        mUserDataPresenter=new UserDataNamePresenter(getApplicationComponent().getRequestHelper(),getApplicationComponent().getUserStorage()
        ,getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userdata_changename;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop.setTitle("修改昵称");
        // The presenter's right-click handler is empty, so only the left button (which finishes
        // the screen) has an effect.
        layoutTop.setRightOnClickListener(mUserDataPresenter);
        layoutTop.setLeftOnClickListener(mUserDataPresenter);
        imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text field is cleared; the stored name stays as it was until a submit
                // succeeds.
                edName.setText("");
            }
        });
        // The presenter reaches this activity through getMvpView when finishing, so the view must
        // be attached before any title-bar click or submit.
        mUserDataPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @OnClick(R2.id.tv_submit)
    public void onClick() {
        // The text is passed untrimmed, so spaces count toward the presenter's 2 to 10 character
        // limit: " ab " is 4 characters long.
        String newname=edName.getText().toString();
        // The stored real name is passed as the old name so the presenter can reject a submit that
        // changes nothing.
        mUserDataPresenter.onClickForLlChangeName(getApplicationComponent().getUserStorage().getUid(),getApplicationComponent().getUserStorage().getUser().getRealname(),newname);
    }

}
