/*
 * Drives MainFragment's tab bar. As the tab host's change listener it clears every indicator
 * through the view, marks the chosen tab and posts a MainThemeChangeEvent on EventBus. Picking the
 * cart while user storage reports no login sends the view back to home. Its User callbacks do
 * nothing.
 */
package com.nornevel.meterial.ui.main.main;

import android.app.Activity;
import android.widget.TabHost;

import com.nornevel.meterial.R;
import com.nornevel.meterial.eventbus.MainThemeChangeEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@PerActivity
public class MainPresenter extends BasePresenter<MainView> implements SubscriberOnNextListener<User>, TabHost.OnTabChangeListener {

    private UserStorage mUserStorage;

    @Inject
    public MainPresenter(Activity context, UserStorage userStorage) {
        super(context);
        mUserStorage = userStorage;
    }

    @Override
    public void onNext(User user) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onTabChanged(String tabId) {

        getMvpView().resetSpec();

        if (tabId.equals(MainFragment.HOME)){
            getMvpView().currentHomeSelected();
            postMainThemeChangeEvent(R.color.status_theme);
        }else if (tabId.equals(MainFragment.CAR)){
            getMvpView().currentCarSelected();
            postMainThemeChangeEvent(R.color.status_theme);
            // selectHome fires onTabChanged again with the home tag, so the home indicator ends up
            // marked and a second theme event is posted.
            if(!mUserStorage.isLogin()){
                getMvpView().selectHome();
            }
        }else {
            // Reached for any tag other than HOME or CAR.
            getMvpView().currentMineSelected();
            postMainThemeChangeEvent(R.color.status_theme);
        }
    }

    /**
     * The event carries a color resource id, not a resolved color; all three branches pass the
     * same one.
     */
    private void postMainThemeChangeEvent(int status_theme) {
        MainThemeChangeEvent event = new MainThemeChangeEvent();
        event.theme = status_theme;
        EventBus.getDefault().post(event);
    }
}
