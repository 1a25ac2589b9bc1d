/*
 * Checks a requested name change and, if it passes, sends it to the server and mirrors the result
 * locally. onClickForLlChangeName checks the length and compares the new name with the old one,
 * then calls mobUser with the field "realname". When the response carries a success flag,
 * upDateRelaname writes the new name into the shared stored user, persists it with DbUtils, sets
 * UserDataActivity's refresh flag and finishes the screen. The left title-bar click also finishes
 * the screen through the attached view.
 */
package com.nornevel.meterial.minemoudle.ui.username;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class UserDataNamePresenter extends MineModulePresenter<UserDataNameView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener,View.OnClickListener
{
    /**
     * Kept so the success path updates the same stored user whose name the activity passed in as
     * the old name.
     */
    private UserStorage userStorage;
    public UserDataNamePresenter(RequestHelper requestHelper,UserStorage storage,OkHttpClient client,Context context)
    {
        super(requestHelper,storage,client,context);
        userStorage=storage;
    }
    @Override
    public void onLeftClick(View view) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View view) {

    }
    public void onClickForLlChangeName(String userid , String oldname , final String newname)
    {
        // Accepted lengths are 2 to 10: "ab" (2) passes, while "a" (1) or any 11-character name
        // gets the range toast and no request is sent.
        if (newname.length()>1&&newname.length()<11)
        {
            // Exact, case-sensitive comparison, so a name that differs only in letter case counts
            // as a change.
            if (newname.equals(oldname))
            {
                ToastUtil.toast("不能和原来的名字一样");
            }else
            {
                // Integer.valueOf parses the stored uid string; a non-numeric uid throws
                // NumberFormatException before any request is made.
                mUserApi.mobUser(Integer.valueOf(userid), "realname", newname, getSubscriber(new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Local state changes only when the response reports success; a failed
                        // response shows a toast and leaves the screen open for another try.
                        if (baseBean.isSuccess())
                        {
                            upDateRelaname(newname);
                            ToastUtil.toast("修改成功");
                        }else
                        {
                            ToastUtil.toast("修改失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },true));
            }
        }else
        {
            ToastUtil.toast("名字长度应在2~10个字符之间");
        }

    }

    /**
     * The in-memory user is changed before it is written to the database, and the refresh flag is
     * set before the screen finishes, so both hold by the time the screen closes.
     */
    private void upDateRelaname(String relaname)
    {
        userStorage.getUser().setRealname(relaname);
        DbUtils.insertOrUpdateUser(userStorage.getUser());
        UserDataActivity.isrefersh=true;
        getMvpView().activityFinish();
    }

}
