/*
 * Feeds HomeFragment the HomeBean that HomeApi fetches from ShopServer, as the main screen would,
 * then checks what the tab shows and where taps lead. The first test covers the banner pages, a
 * category cell and a product row, each starting its screen with the expected extra. It then runs
 * paging to an empty second page and a pull-to-refresh back to the first. The second test pads the
 * categories to three pager pages and checks that the first page view is removed and added back
 * again. The third test gives the tab no data while the server is down, so the error view shows,
 * and checks that its retry button loads the list once the server is up. Every test first resets
 * the server and sets a city and district in the preferences.
 */
package com.nornevel.meterial.homemodule;

import static com.nornevel.meterial.Screens.closeAll;
import static com.nornevel.meterial.Screens.idle;
import static com.nornevel.meterial.Screens.started;
import static com.nornevel.meterial.homemodule.HomeTesting.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.meterial.Await;
import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.minemoudle.ui.webview.WebViewActivity;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BaseSubscriber;
import com.nornevel.meterial.publiclibrary.utils.Constants;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.shopmodule.ui.homeshop.HomeShopActivity;
import com.nornevel.meterial.shopmodule.ui.product.ProductActivity;
import com.nornevel.meterial.shopmodule.ui.shoplist.ShopListActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.ShopServer;

/** The home tab with the data the main screen hands over, as it shows on a start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Set in setUp, before any test or homeData reads it.
     */
    private Context app;

    @Before
    public void setUp() {
        ShopServer.startOnce();
        // Resetting on every test means each test sees the same server answers, whatever an
        // earlier test asked for.
        ShopServer.reset();
        app = RuntimeEnvironment.getApplication();
        SettingPrefUtil.setCurrentPosition(app, "深圳市");
        SettingPrefUtil.setCurrentPosareaPosition(app, "南山区");
    }

    @Test
    public void showsBannersCategoriesAndProductsPagesOnAndOpensWhatIsTapped() {
        // With an account logged in, the tab can show the message badge (tv_paynum) that is
        // awaited further on.
        HomeTesting.logIn();
        HomeFragment tab = HomeTesting.homeTab();
        tab.setHomeBean(homeData(), true);
        // Advances the main looper by 100 ms, so that work the fragment posted with a delay in
        // that window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
        // The adapter is set asynchronously after the data arrives, so the test polls until it is
        // there.
        Await.until(() -> list.getAdapter() != null);
        // banner, one row of category pages, "产品推荐", 9 products, the load-more row
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("产品推荐", ((TextView) row(list, 2).findViewById(R.id.tv_brand)).getText().toString());
        Await.until(() -> tab.getView().findViewById(R.id.tv_paynum).getVisibility() == View.VISIBLE);

        // Banner pages 0 to 3 lead to a product, a shop, a shop list by category tag and a web
        // page; each check reads the extra that page passes on.
        bannerPage(list, 0).performClick();
        assertEquals("1", started(tab.getActivity(), ProductActivity.class).getStringExtra("id"));
        bannerPage(list, 1).performClick();
        assertEquals("2", started(tab.getActivity(), HomeShopActivity.class).getStringExtra("id"));
        bannerPage(list, 2).performClick();
        assertEquals("1", started(tab.getActivity(), ShopListActivity.class).getStringExtra("ctag"));
        bannerPage(list, 3).performClick();
        assertEquals(Constants.ROOT_URL + "Mobile/Index/activity.html", started(tab.getActivity(), WebViewActivity.class).getStringExtra("htmlurl"));

        // The category row holds a ViewPager whose first child is the first page, itself a
        // RecyclerView of category cells.
        RecyclerView firstPage = (RecyclerView) ((ViewPager) row(list, 1).findViewById(R.id.vp_action)).getChildAt(0);
        row(firstPage, 0).findViewById(R.id.ll_root).performClick();
        idle();
        assertEquals("1", started(tab.getActivity(), ShopListActivity.class).getStringExtra("ctag"));

        // Row 3 is the first product, just below the heading.
        row(list, 3).findViewById(R.id.ll_goods).performClick();
        idle();
        assertEquals("1", started(tab.getActivity(), ProductActivity.class).getStringExtra("id"));

        // the end of the list asks for page 1, which the server has empty
        list.scrollBy(0, 100000);
        Await.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The next page comes back empty: a toast says there is no more, and the load-more row is
        // removed, so the count drops from 13 to 12.
        assertEquals(12, list.getAdapter().getItemCount());

        // a pull starts again from the first page
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab.getView().findViewById(R.id.swipe_layout);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // listener is fetched and called directly, as a real pull would do.
        swipe.setRefreshing(true);
        pullListener(swipe).onRefresh();
        Await.until(() -> !swipe.isRefreshing());
        // The refresh reloads the first page only, so the count is back to 13 with the load-more
        // row restored.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryPagesTurnToTheThirdAndBack() {
        HomeBean data = homeData();
        List<HomeActionBean> actions = data.getActions();
        // Copies the existing actions in turn (index size % 5) until there are 21, which fill
        // three pager pages; this needs at least five actions to begin with.
        while (actions.size() < 21) {
            actions.add(actions.get(actions.size() % 5));
        }
        HomeFragment tab = HomeTesting.homeTab();
        tab.setHomeBean(data, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null);
        ViewPager pages = (ViewPager) row(list, 1).findViewById(R.id.vp_action);
        assertEquals(3, pages.getAdapter().getCount());
        View firstPage = pages.getChildAt(0);

        // the first page leaves the pager on the way to the third, and comes back
        pages.setCurrentItem(2, false);
        idle();
        assertEquals(null, firstPage.getParent());
        pages.setCurrentItem(0, false);
        idle();
        // On the way back the very same view object is attached again, which shows the adapter
        // keeps its page views rather than building new ones.
        assertEquals(pages, firstPage.getParent());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryLoadsAgain() {
        HomeFragment tab = HomeTesting.homeTab();
        // The server goes down before the tab gets its data, so the load the tab starts itself
        // also fails.
        HomeTesting.serverDown();
        try {
            // the main screen's load failed too
            tab.setHomeBean(null, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View error = tab.getView().findViewById(com.nornevel.meterial.publiclibrary.R.id.net_error);
            Await.until(() -> error.getVisibility() == View.VISIBLE);
        } finally {
            // Restarted in finally, so a failed wait here does not leave the server down for the
            // rest of the run.
            ShopServer.startOnce();
        }
        View swipe = tab.getView().findViewById(R.id.swipe_layout);
        // While the error view shows, the list's refresh layout is hidden.
        assertEquals(View.GONE, swipe.getVisibility());
        // The retry button loads again, now from the restarted server; the list returns to the
        // full 13 rows.
        tab.getView().findViewById(com.nornevel.meterial.publiclibrary.R.id.loadbutton).performClick();
        Await.until(() -> swipe.getVisibility() == View.VISIBLE);
        assertEquals(13, ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /**
     * Reads the support library's private mListener field of SwipeRefreshLayout; if the field is
     * missing or cannot be read, the test fails with an AssertionError.
     */
    private static SwipeRefreshLayout.OnRefreshListener pullListener(SwipeRefreshLayout swipe) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The banner's page, as it shows when turned to. */
    private static View bannerPage(RecyclerView list, int page) {
        // The banner widget's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        banner.setCurrentItem(page, false);
        // Re-laying out the list row positions the pager's children after the jump.
        row(list, 0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // After a jump without animation, the pager's horizontal scroll equals the left edge
            // of the current page, which picks that page out from the neighbours the pager keeps.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page " + page);
    }

    /** What MainRootPresenter loads while the app starts. */
    private HomeBean homeData() {
        // The one-element array lets the anonymous listener hand the result back out, and the test
        // polls until it is set; any error fails the test.
        final HomeBean[] data = new HomeBean[1];
        HomeApi.getInstance(BaseApplication.getComponent().getRequestHelper(), BaseApplication.getComponent().getUserStorage(),
                BaseApplication.getComponent().getOkHttpClient(), app)
                .getHomeData(new BaseSubscriber<HomeBean>(new SubscriberOnNextListener<HomeBean>() {
                    @Override
                    public void onNext(HomeBean homeBean) {
                        data[0] = homeBean;
                    }

                    @Override
                    public void onError(Throwable t) {
                        throw new AssertionError(t);
                    }
                }, new WeakReference<>(app), false));
        Await.until(() -> data[0] != null);
        return data[0];
    }
}
