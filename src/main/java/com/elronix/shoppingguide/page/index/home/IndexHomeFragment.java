/*
 * Home fragment that hosts a ViewPager of pages, a custom tab strip and a drop-down grid menu for
 * jumping between pages. It also holds search, browse-history, error-reload and floating-image
 * views, which it exposes to its presenter as an IndexHomeView. inflateView finds the menu and
 * pager views and stores them in static fields, onCreateView binds the annotated fields, and
 * initPresenter creates the presenter. initView then wires the listeners and starts the
 * presenter's loading calls. The menu's open or closed state is the static menuState, changed by
 * toggleMenu and reset in initView, and onDestroyView clears the static views and presenter.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.stat.page.PageStat;
import com.elronix.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.elronix.shoppingguide.page.index.home.presenter.IndexHomeData;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.ui.widget.DragFloatView;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.MyGridView;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elronix.shoppingguide.util.common.DensityUtils;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.PageTracker;
import com.xckj.stat.sdk.core.StatAgent;

/**
 * 首页
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Shared by every instance. onDestroyView sets it back to false when the view is torn down.
     */
    public static boolean S_VISIBLE = false;
    /**
     * 首页滑动ViewPager
     */
    public static HackyViewPager viewPager;
    /**
     * 0 while the grid menu is closed, 1 while it is open. The header click reads it to choose
     * between opening and closing.
     */
    private static int menuState;
    /**
     * These views are static so that the static toggleMenu, handleBackKey and getters can reach
     * them. inflateView assigns them, so they point at the most recently inflated layout, and
     * onDestroyView clears them with the presenter.
     */
    private static LinearLayout overlayPanel, navigationPanel, tabPanel, todayPanel;
    private static MyGridView menuGrid;
    private static View overlayClickView, indicatorView;
    private static TextView navFirstText, navSecondText, hintText;
    private static ImageView arrowImage;
    private static RelativeLayout menuPanel;
    /**
     * toggleMenu calls reset on menuAnimation, so it must be non-null before the first toggle. The
     * header click in initView loads it before any open, and onDestroyView leaves these three
     * animations set.
     */
    private static Animation menuAnimation, gridAnimation, fadeAnimation;
    // Fragment的presenter
    private static IndexHomeData mIndexHomeData;
    // Content title 搜索栏（常态）
    @Bind(R.id.qj)
    LinearLayout linearTitleSearchBac;
    // Content title 搜索栏（搜索框）
    @Bind(R.id.a1j)
    TextView tvTitleSearchDesc;
    // Content title 浏览历史
    @Bind(R.id.qg)
    LinearLayout linearTitleFoot;
    // 头部布局：点击展开/收起分类菜单
    @Bind(R.id.qs)
    LinearLayout linearTodayDeploy;
    /**
     * Container that initView fills with the inflated tab layout.
     */
    @Bind(R.id.vf)
    FrameLayout tab;
    // 首页自定义TabLayout
    private CustomTabLayout tabLayout;
    /**
     * Receives true from onVisible and false from onInvisible; both calls are skipped while it is
     * null.
     */
    private VisibilityListener visibilityListener;
    @Bind(R.id.qb)
    LinearLayout linearTab;
    /**
     * Tapping this scrolls the tab strip back to its start and selects page 0. tv_tab_pick changes
     * colour as pages are selected.
     */
    @Bind(R.id.qc)
    LinearLayout linear_tab_pick;
    @Bind(R.id.a24)
    TextView tv_tab_pick;
    // 错误页面提示加载图片
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    // 错误页面提示文本语句
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    // 错误页面重新加载按钮
    @Bind(R.id.ah)
    Button btnErrorReload;
    /**
     * Error-reload panel handed to the presenter through getErrorReloadPanel.
     */
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Floating view, exposed with its image and close panel through getDragFloatView,
     * getFloatContentImage and getFloatClosePanel.
     */
    @Bind(R.id.c_)
    DragFloatView dragFloatViewBase;
    // 浮窗内容关闭按钮
    @Bind(R.id.m4)
    LinearLayout linearFloatClose;
    // 浮窗内容图片
    @Bind(R.id.ei)
    ImageView imageFloatContent;

    // 头部布局：分割线视图
    @Bind(R.id.a3e)
    View viewCutLineIndicator;

    /**
     * These static getters return null until inflateView has run, and after onDestroyView.
     */
    public static View getIndicatorView() {
        return indicatorView;
    }

    public static RelativeLayout getMenuPanel() {
        return menuPanel;
    }

    public static LinearLayout getNavigationPanel() {
        return navigationPanel;
    }

    public static TextView getNavFirstText() {
        return navFirstText;
    }

    public static TextView getNavSecondText() {
        return navSecondText;
    }

    public static LinearLayout getTabPanel() {
        return tabPanel;
    }

    /**
     * This dereferences mIndexHomeData, so it needs the view: after initPresenter, before
     * onDestroyView.
     */
    public static void refreshContent() {
        mIndexHomeData.refresh();
    }

    /**
     * Closes the grid menu first, then scrolls the pager to page with a smooth animation. page is
     * a grid position or 0 and is used directly as the pager index.
     */
    private void selectPage(int page) {
        toggleMenu(false);
        viewPager.setCurrentItem(page, true);
    }

    // 返回键：菜单展开时先收起菜单
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts true, so any key other than back is reported as handled. Back with the overlay
        // showing closes the menu and returns true; back with the overlay hidden returns false so
        // the caller can apply its own back handling.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (overlayPanel.isShown()) {
                toggleMenu(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Runs on every menu open: asks the presenter to set up the grid, then replaces the item
     * listener.
     */
    private void setupGridItemClick() {
        mIndexHomeData.setupMenuGrid();
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is taken as the page index, e.g. tapping the third item
                // selects page 2.
                selectPage(position);
                menuPanel.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClicked() {
        // Records the click event, closes the menu if it is open, then lets the presenter open
        // search.
        StatAgent.onEvent(hostActivity, "linear_click_index_to_search", "index_to_search");
        toggleMenu(false);
        mIndexHomeData.toSearch();
    }

    private void onFootClicked() {    // 事件埋点：浏览历史按钮点击事件
        StatAgent.onEvent(hostActivity, "linear_click_index_to_foot", "index_to_foot");
        // toggleMenu(false) only acts while the overlay is shown, so with the menu already closed
        // this goes straight to starting the activity.
        toggleMenu(false);
        hostActivity.startActivity(new Intent(getContext(), BrowseGoodsActivity.class));
    }

    /**
     * The tag is stored in a Bundle under the key "tag" before it is passed to setArguments().
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * Opens or closes the grid menu with animations. Opening always runs. Closing acts only while
     * overlayPanel is shown, so a close request on a closed menu does nothing. Both branches reset
     * the current arrow animation before loading the next one.
     */
    private static void toggleMenu(boolean show) {
        if (show) {
            menuAnimation.reset();
            menuAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.a4);
            arrowImage.startAnimation(menuAnimation);
            overlayPanel.setVisibility(View.VISIBLE);
            gridAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.a1);
            menuGrid.startAnimation(gridAnimation);
            hintText.setVisibility(View.VISIBLE);
            menuState = 1;
            menuPanel.setVisibility(View.GONE);
        } else if (overlayPanel.isShown()) {
            menuAnimation.reset();
            menuAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.a6);
            arrowImage.startAnimation(menuAnimation);

            gridAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.a0);
            menuGrid.startAnimation(gridAnimation);
            fadeAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.y);
            // Hiding is deferred: the hint goes when the grid's closing animation starts, and the
            // overlay goes only when it ends, so the grid stays visible while it animates out.
            gridAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    hintText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overlayClickView.setClickable(true);
                    overlayPanel.setVisibility(View.GONE);
                }
            });
            // Set at once, not when the animation ends, so a header tap during the closing
            // animation already takes the open branch.
            menuState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // Kept in a static field so refreshContent and the other static paths can reach it; the
        // fragment passes itself as the IndexHomeView.
        mIndexHomeData = new IndexHomeData(this);
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the class's simple name plus a fixed suffix.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_首页");
        PageTracker.trackPage(getContext(), "首页");
        LogUtil.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // Page end is gated on isPageStarted. The page start in onVisible has no such condition.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridView() {
        return menuGrid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind needs the root returned by super; the @Bind fields stay null until it
        // runs.
        View mRootView = super.onCreateView(inflater, container, savedInstanceState); // 将Fragment界面Layout解析成View
        ButterKnife.bind(this, mRootView); // Fragment绑定Butter
        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return mRootView;
    }

    @Override
    public TextView getSearchDescText() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent mIntent) {
        LogUtil.log("IndexHomeFragment---onNewIntent--push--intent-->" + mIntent);
        // Both extras must be present; if either is missing, the intent is ignored.
        String intentFromType = mIntent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean mIntentDataBean = (IntentDataBean) mIntent.getSerializableExtra("intentBean");
        LogUtil.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType == null || mIntentDataBean == null) {
            return;
        }
        // Only types 6 and 13 are handled. Type 6 closes the menu and hands the bean's URL to the
        // presenter. Type 13 jumps to page 0 without animation and forwards the whole intent to
        // the presenter's fragment 0. Other types are ignored.
        switch (mIntentDataBean.getType()) {
            case 6:
                toggleMenu(false);
                mIndexHomeData.openUrl(mIntentDataBean.getUrl());
                break;
            case 13:
                viewPager.setCurrentItem(0, false);
                mIndexHomeData.getFragment(0).onNewIntent(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getCutLineView() {
        return viewCutLineIndicator;
    }

    /**
     * This uses the static views set in inflateView and the presenter from initPresenter, so both
     * must already be set.
     */
    @Override
    protected void initView() {
        // 添加TabLayout
        View tabContentView = LayoutInflater.from(getActivity()).inflate(R.layout.gm, tab, false);
        // The view is inflated with attachToRoot false and then added here, so tabContentView is
        // the inflated view itself rather than its parent.
        tab.addView(tabContentView);
        tabLayout = tab.findViewById(R.id.bt);
        // 首页自定义TabLayout
        tabLayout.setTextSizes(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtils.dp2px(28.0));

        // The presenter must already exist (see initPresenter); these four calls run in this order
        // each time the view is initialised.
        mIndexHomeData.init();
        mIndexHomeData.refresh();
        mIndexHomeData.loadData();
        mIndexHomeData.loadExtras();
        // 事件监听：“搜索”、“浏览历史”
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // A freshly built view starts with the menu closed, even though menuState is static and
        // may still hold 1 from an earlier view.
        menuState = 0;
        // Both the overlay and its click view close the menu, so a tap on either dismisses it.
        overlayClickView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        overlayPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Loads an animation into menuAnimation and attaches it to the arrow without
                // starting it. This gives toggleMenu a non-null animation to reset on the first
                // open.
                menuAnimation = AnimationUtils.loadAnimation(hostActivity, R.anim.a4);
                arrowImage.setAnimation(menuAnimation);
                // menuState picks the branch: 0 sets up the grid and opens the menu; 1 closes it
                // and makes the pager non-focusable.
                if (menuState == 0) {
                    setupGridItemClick();
                    toggleMenu(true);
                } else if (menuState == 1) {
                    toggleMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //首页ViewPager页面切换--Listener
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only page 0 gets colour bl on the pick label; every other page gets aj.
                switch (position) {
                    case 0:// 首个tab选中时改变文字颜色
                        tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bl));
                        break;
                    default:
                        tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position是位置,positionOffset是位置偏移百分比,positionOffsetPixels是位置偏移像素
            }

            @Override
            public void onPageScrollStateChanged(int value) {
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static view fields, so after a second instance inflates, the
        // static getters and menu code point at the newer layout.
        rootView = inflater.inflate(R.layout.bj, container, false);
        viewPager = rootView.findViewById(R.id.a3u);
        overlayPanel = rootView.findViewById(R.id.kx);
        arrowImage = rootView.findViewById(R.id.ge);
        menuGrid = rootView.findViewById(R.id.dy);
        hintText = rootView.findViewById(R.id.a2a);
        overlayClickView = rootView.findViewById(R.id.a3m);
        navFirstText = rootView.findViewById(R.id.xg);
        navSecondText = rootView.findViewById(R.id.xh);
        navigationPanel = rootView.findViewById(R.id.m2);
        tabPanel = rootView.findViewById(R.id.m3);
        menuPanel = rootView.findViewById(R.id.sz);
        todayPanel = rootView.findViewById(R.id.qk);
        indicatorView = rootView.findViewById(R.id.a3d);
    }

    @Override
    public Fragment getFragmentHost() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // unbind clears the @Bind fields first. Then the page id is reset to -1, and the static
        // views and presenter are nulled so no static field keeps this view tree. After this,
        // refreshContent and handleBackKey dereference null and must not be called until a new
        // view is inflated.
        super.onDestroyView();
        ButterKnife.unbind(this);
        PageStat.setPageId("-1");
        S_VISIBLE = false;
        viewPager = null;
        overlayPanel = navigationPanel = tabPanel = todayPanel = null;
        menuGrid = null;
        overlayClickView = indicatorView = null;
        navFirstText = navSecondText = hintText = null;
        arrowImage = null;
        menuPanel = null;
        mIndexHomeData = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadPanel() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatClosePanel() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: only the search bar and the browse-history panel, registered in
        // initView, lead anywhere; other ids fall through.
        switch (v.getId()) {
            // 首页“搜索”按钮点击
            case R.id.qj:
                onSearchClicked();
                break;
            // 浏览记录点击
            case R.id.qg:
                onFootClicked();
                break;
        }
    }

    /**
     * Callback for the visibility changes reported by onVisible and onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

}
