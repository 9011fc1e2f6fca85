/*
 * Shows a screen with a tab strip, a swipeable pager and pull-to-refresh. Loading, refresh and
 * push navigation are handed to IndexNinePresenter, which reaches the views through the
 * IndexNineView getters. inflateView keeps the refresh layout, coordinator and app bar in static
 * fields. initView then adds the tab layout, wires refresh and the app bar offset listener, fills
 * the static header, panel and label fields, marks the fragment prepared and calls lazyLoad. Data
 * loads once, when the fragment is both visible and prepared and the pager still has no adapter.
 * The static fields are shared by every instance.
 */
package com.elronix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.PageTracker;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * Most views sit in static fields. Each new instance overwrites them, so the
 * static getters return whatever the latest instance stored.
 */
public class IndexNineNewFragment
        extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener, IndexNineView {

    @Bind(R.id.st)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.vf)
    FrameLayout indicatorBase; // 导航
    @Bind(R.id.a3u)
    HackyViewPager viewpager; // 页面
    @Bind(R.id.nt)
    LinearLayout linearLoading; // 加载view
    @Bind(R.id.eh)
    ImageView imageErrorReminder; // 错误提示图标
    @Bind(R.id.x_)
    TextView tvErrorReminder; // 错误提示语
    @Bind(R.id.ah)
    Button btnErrorReload; // 重新加载
    @Bind(R.id.ly)
    LinearLayout linearErrorReload; // 错误加载view
    /**
     * pendingUrl and hasPendingUrl change only in onNewIntent, where the URL is used and the flag
     * is cleared within the same call.
     */
    private String pendingUrl = "";
    private boolean hasPendingUrl = false;

    private CustomTabLayout tabLayout;
    /**
     * Assigned in inflateView and read by the offset listener in initView.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in initPresenter; onRefresh and onNewIntent use it without a null check, so
     * initPresenter must run before either of them.
     */
    private IndexNinePresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last vertical offset from the app bar listener: 0 when the bar is fully expanded,
     * negative as it collapses. It reads 0 before any callback.
     */
    public static int appBarOffset = 0;
    private static RelativeLayout headerLayout; // 头部
    private static LinearLayout leftPanel; // 左边栏
    private static LinearLayout rightPanel; // 右边栏
    private static TextView leftLabel;
    private static TextView rightLabel;

    /**
     * These static getters return the views stored by the most recent initView of any instance, or
     * null if initView has not run yet.
     */
    public static LinearLayout getLeftPanel() {
        return leftPanel;
    }

    public static RelativeLayout getHeaderLayout() {
        return headerLayout;
    }

    public static LinearLayout getRightPanel() {
        return rightPanel;
    }

    public static TextView getLeftLabel() {
        return leftLabel;
    }

    public static TextView getRightLabel() {
        return rightLabel;
    }

    /**
     * Returns false only for KEYCODE_BACK; for example, KEYCODE_MENU gives true. The event
     * argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the three lookups below write static
        // fields, replacing any left by an earlier instance.
        rootView = inflater.inflate(R.layout.bk, container, false);
        swipeToLoadLayout = rootView.findViewById(R.id.vb);
        coordinatorLayout = rootView.findViewById(R.id.b7);
        appBarLayout = rootView.findViewById(R.id.y);
    }

    /**
     * Passing the tag through the arguments Bundle under "tag" keeps it when the system recreates
     * the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void lazyLoad() {
        // isPrepared becomes true only at the end of initView, so any earlier call does nothing; a
        // later call after becoming visible does the load.
        if (isVisible && isPrepared) {
            try {
                // only load once, while the pager has no adapter yet
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page start is reported under the class's simple name plus a fixed suffix, alongside a
        // separate PageTracker call.
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u4e5d\u5757\u4e5d");
        PageTracker.trackPage(getContext(), "9\u57579");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only once isPageStarted is set.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void initView() {
        // The indicator layout is inflated against indicatorBase so it gets that parent's layout
        // params, then added explicitly because attachToRoot is false.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(
                R.layout.gp, indicatorBase, false));
        // tabLayout is found inside the just-added indicator layout, so getTabLayout returns null
        // until initView has run.
        tabLayout = indicatorBase.findViewById(R.id.bt);
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is switched by the listener below. For example, scrolling up
        // to an offset of -120 keeps it off, and returning to 0 turns it on.
        swipeToLoadLayout.setRefreshEnabled(false);
        headerLayout = rootView.findViewById(R.id.sz);
        leftPanel = rootView.findViewById(R.id.m2);
        rightPanel = rootView.findViewById(R.id.m3);
        leftLabel = rootView.findViewById(R.id.xg);
        rightLabel = rootView.findViewById(R.id.xh);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // pull-to-refresh only while the app bar is fully expanded
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // The flag is set before the call so that lazyLoad can load at once if the fragment is
        // already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the eight @Bind fields; the static views and the offset listener
        // added in initView stay as they are.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls to refresh, which is possible only while
        // the listener above has refresh enabled.
        presenter.refresh();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + type);
        // The intent is acted on only when it carries both the type extra and the intentBean
        // extra; otherwise nothing changes.
        if (null != type && null != intentDataBean) {
            pendingUrl = intentDataBean.getUrl();
            hasPendingUrl = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + pendingUrl);
            // hasPendingUrl was set just above, so the jump always happens here and the flag is
            // cleared at once, while pendingUrl keeps the last URL.
            if (hasPendingUrl) {
                presenter.jumpPage(pendingUrl);
                hasPendingUrl = false;
            }
        }
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public FragmentManager getPagerFragmentManager() {
        // The child manager nests the pager's fragments in this fragment's lifecycle rather than
        // the activity's.
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
