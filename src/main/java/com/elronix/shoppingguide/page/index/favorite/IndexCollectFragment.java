/*
 * Shows a list of collected goods with pull-to-refresh, a floating position and back-to-top
 * button, and a prompt to sign in. ButterKnife fills the view fields in onCreateView and clears
 * them in onDestroyView; in between, the CollectView getters hand those views to the
 * CollectPresenterImpl created in initPresenter. initView wires the listeners, sets the title, and
 * calls presenter.init and loadData(70002) before lazyLoad. Later loads use loadData(70001), from
 * onResume and onVisible while the fragment is visible and from pull-to-refresh. All of these call
 * methods on presenter, so initPresenter must run before any of them.
 */
package com.elronix.shoppingguide.page.index.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.favorite.CollectView;
import com.elronix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.elronix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.elronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.util.PageTracker;
import com.elronix.shoppingguide.util.common.LoginUtil;
import com.elronix.shoppingguide.util.common.LogUtil;

import lib.adapter.GoodsAdapter;

/**
 * Description :
 * 我的收藏界面
 */
public class IndexCollectFragment extends BaseChildFragment
        implements View.OnClickListener,
        OnRefreshListener,
        CollectView {

    @Bind(R.id.nq)
    LinearLayout linearRightBack;//返回
    @Bind(R.id.xw)
    TextView tvGoodsListTitle;//商品列表标题
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage;//“管理”的父布局
    @Bind(R.id.wp)
    TextView tv_collect_manage;//管理的文字
    @Bind(R.id.n_)
    LinearLayout linear_invalid_base;//失效商品及其复选框的父布局
    @Bind(R.id.na)
    LinearLayout linear_invalid_cbx;//失效商品的复选框的父布局
    @Bind(R.id.ax)
    CheckBox checkbox_collect_invalid;//失效商品的复选框
    @Bind(R.id.wo)
    TextView tv_collect_invalid_remind;//失效商品的文字控件
    @Bind(R.id.wl)
    TextView tv_collect_invalid_bracket1;//失效商品在文字中的第一个左小括号
    @Bind(R.id.wn)
    TextView tv_collect_invalid_num;//失效商品的数量
    @Bind(R.id.wm)
    TextView tv_collect_invalid_bracket2;//失效商品在文字中的第一个右小括号
    @Bind(R.id.l9)
    LinearLayout linear_all_base;//全部商品及其复选框的父布局
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;//全部商品的复选框的父布局
    @Bind(R.id.aw)
    CheckBox checkbox_collect_all;//全部商品的复选框
    @Bind(R.id.wk)
    TextView tv_collect_all_remind;//全部商品的文字控件
    @Bind(R.id.wh)
    TextView tv_collect_all_bracket1;//全部商品的文字控件中第一个左小括号
    @Bind(R.id.wj)
    TextView tv_collect_all_num;//全部商品数量
    @Bind(R.id.wi)
    TextView tv_collect_all_bracket2;//全部商品的文字控件中第一个右小括号
    @Bind(R.id.li)
    LinearLayout linear_collect_delete;//“删除”的父布局
    @Bind(R.id.ve)
    RecyclerView recyclerGoodsList;//商品列表
    @Bind(R.id.vb)
    SwipeToLoadLayout mSwipeToLoadLayout;//上拉加载，下拉刷新
    @Bind(R.id.sz)
    RelativeLayout relativeFloatBtn;//自定义浮动按钮的容器
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum;//浮动按钮显示位置信息数据的容器
    @Bind(R.id.xg)
    TextView tvFloatBtnNumCurrent;//浮动按钮显示当前位置
    @Bind(R.id.xh)
    TextView tvFloatBtnNumTotal;//浮动按钮显示总数量
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop;//回到顶端方块按钮
    @Bind(R.id.eh)
    ImageView imageErrorReminder;//错误提示图片
    @Bind(R.id.x_)
    TextView tvErrorReminder;//错误提示语
    @Bind(R.id.ah)
    Button btnErrorReload;//刷新
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;//错误显示界面
    @Bind(R.id.nt)
    LinearLayout linearLoading;//数据加载显示界面
    @Bind(R.id.br)
    TextView tvLoadingMessage;//加载提示语
    @Bind(R.id.o1)
    LinearLayout linear_not_login;//未登录提示界面
    @Bind(R.id.am)
    TextView btn_to_login;//到登录界面的按钮

    /**
     * Replaced in initView; it is also the page name passed to tracking.
     */
    private String title = "Title";//标题
    /**
     * Stays null until initPresenter runs; every loadData call in this class goes through it.
     */
    private CollectPresenter presenter;
    /**
     * Created fresh in inflateView each time the layout is inflated.
     */
    protected GoodsAdapter adapter;

    public IndexCollectFragment() {
    }

    /**
     * Makes checkLogin act at most once per fragment instance, because both branches set it. For
     * example, if the first onVisible happens while signed out, the login screen opens; later
     * onVisible calls do not open it again, even if the user is still signed out.
     */
    private boolean hasCheckedLogin = false;
    //检查登录
    private void checkLogin() {
        if (!hasCheckedLogin) {
            if (!LoginUtil.isLoggedIn(getContext())) {
                // The login screen is started from the host activity and its result is not awaited
                // here; onResume reloads the list when the user comes back.
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                hasCheckedLogin = true;
            }else{
                hasCheckedLogin = true;
            }
        }
    }

    /**
     * Stores tag in the arguments under the key "tag". Arguments set before the fragment is
     * attached survive the system recreating it, which plain constructor fields would not.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    //////////--------------CollectView-------------///////////////

    @Override
    public CheckBox getCheckboxCollectAll() {
        // Like every CollectView getter below, this returns the bound field as it is, which is
        // null before onCreateView binds and after onDestroyView unbinds.
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            // Back from the sign-in screen (or any other) the shown list is loaded again.
            presenter.loadData(70001);
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    /**
     * Must run before initView, onResume, onVisible and onRefresh, because each of them calls the
     * presenter. The presenter receives this fragment as its CollectView.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    protected void lazyLoad() {
        // Acts only when both flags are set, and initView sets isPrepared just before calling
        // this.
        if (isFirstLoad && isPrepared) {
            try {
                isFirstLoad = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Loads data and reports the page only while the fragment is shown to the user. The load
        // is requested before checkLogin, so it starts even when checkLogin then opens the login
        // screen.
        if (isVisibleToUser) {
            presenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Tracks whatever title holds at this moment: "Title" until initView has replaced it.
            PageTracker.trackPage(getContext(), title);

        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Only logs; hiding the fragment neither stops nor resets any load.
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the root view, and binding against it resolves the ids inside this
        // fragment's own layout. Until this line every view field is null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        // Set before lazyLoad is called at the end of this method, so that check can see the
        // view as prepared.
        isPrepared = true;
        // Registering this fragment as the refresh listener routes pull-to-refresh to onRefresh.
        // Clicks on btn_to_login and relativeFloatBtn go to onClick.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        relativeFloatBtn.setOnClickListener(this);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Position over total while scrolling, "顶部" once it rests.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                linearFloatBtnNum.setVisibility(idle ? View.GONE : View.VISIBLE);
                linearFloatBtnToTop.setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes the list has a LinearLayoutManager; any other layout manager
                // makes this line throw on the first scroll.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The counter shows the last visible position plus one over the item count. With
                // items 0–9 visible in a list of 25, it reads "10" and "/25".
                tvFloatBtnNumCurrent.setText(String.valueOf(manager.findLastVisibleItemPosition() + 1));
                tvFloatBtnNumTotal.setText("/" + recyclerView.getAdapter().getItemCount());
                // The button appears only when the first visible item is past position 0. It is
                // hidden while item 0 is on screen and shown once, for example, item 3 is at the
                // top.
                relativeFloatBtn.setVisibility(manager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Replaces the placeholder, so tracking from this point on reports this string; the same
        // string becomes the header text.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // init comes before the first load, so the presenter is set up before loadData(70002) uses
        // the views.
        presenter.init();
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container supplies only layout parameters; the
        // fragment machinery adds the view to the container itself.
        rootView = inflater.inflate(R.layout.bf, container, false);
        adapter = new GoodsAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every bound view field, so a later presenter call through
        // the getters sees null instead of a stale view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same code that onResume and onVisible use.
        presenter.loadData(70001);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in initView are handled; a click on any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.am:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            case R.id.sz:
                // Jumps straight to the first item without a smooth-scroll animation.
                recyclerGoodsList.scrollToPosition(0);
                break;
        }
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
