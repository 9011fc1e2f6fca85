/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories beside a
 * vertical pager with one page per category, under a search bar. inflateView builds the layout,
 * stores the tab layout, pager and activity in static fields and calls lazyLoad, which starts
 * loading once the view is prepared and the fragment is visible. loadCategoryData requests the
 * category list on an io thread, then on the main thread turns each top-level entry into one tab
 * and one page and passes them to setupTabList and updateContentAdapter. A failed or empty
 * response shows an error view whose button reruns the load, and bindTabAndPager keeps tab
 * selection and pager position in step.
 */
package com.elronix.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.elronix.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.elronix.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.elronix.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.elronix.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.elronix.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.elronix.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.elronix.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.elronix.shoppingguide.page.index.home.presenter.IndexHomeData;
import com.elronix.shoppingguide.page.search.GoodsSearchProActivity;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.util.common.DensityUtils;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页分类块
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements
        View.OnClickListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    /**
     * These static fields are shared by every instance and overwritten in inflateView. The
     * static methods below always act on the most recently created view.
     */
    static VerticalViewPager viewPager;
    static VerticalTabLayout tabLayout;

    /**
     * The argument Bundle is left empty, and getArguments is not read anywhere in this class.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 列表适配器
     */
    static CategoryLevel2FgAdapter categoryAdapter;
    /**
     * Set in inflateView; supplies the fragment manager for the page adapter, the page margin
     * colour, and the context for the tab adapter and the search intent.
     */
    static FragmentActivity activity;

    @Override
    public void onFragmentHide() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs from inflateView and on each visibility change; the search hint is refreshed on every
     * call that passes the flag check, while data is loaded at most once per adapter.
     */
    @Override
    protected void lazyLoad() {
        // Loading needs both flags. It is triggered from inflateView or on becoming visible,
        // whichever happens last.
        if (isVisibleToUser && isPrepared) {
            updateSearchHint();
            try {
                // The adapter is set at the start of loadCategoryData, before the request returns.
                // A later visibility change therefore never reloads, even after a failure.
                // Retrying goes through the reload button or onLoadMore.
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                // Only the adapter check and the load are guarded here; an exception thrown by
                // updateSearchHint above is not caught by this block.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Starts page timing in both statistics services under the same page name; onInvisible reports
     * the end.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(),
                "超级分类");
        StatAgent.onPageStart(this.getClass().getSimpleName()
                + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end is reported only when isPageStarted holds, and any exception from either
        // service, including getActivity returning null after detach, is logged instead of thrown.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(),
                        "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so network callbacks that arrive
        // later find linearLoading or linearErrorReload null and skip their view work.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // Reloads from scratch: loadCategoryData installs a new empty adapter rather than
        // appending to the current pages.
        loadCategoryData();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void initPresenter() {
    }

    /**
     * 判断是否需要分发事件
     */
    public static  boolean shouldHandleKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code; the event itself
        // is never read.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 绑定tab和viewpager
     */
    private void bindTabAndPager() {
        // Tapping tab n moves the pager to page n, and settling on page n selects tab n; this
        // mapping holds because loadCategoryData builds tabs and pages in the same index order.
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItem tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadCategoryData() {
        // Content is hidden while loading. A fresh empty adapter is installed first, so an earlier
        // list is not shown and lazyLoad sees a non-null adapter.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoryLevel2List = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2List);
        viewPager.setAdapter(categoryAdapter);
        // The 80dp gap between pages is converted to pixels and filled with the colour resource
        // R.color.eq.
        viewPager.setPageMargin(DensityUtils.dp2px(80d));
        viewPager.setPageMarginDrawable(new ColorDrawable(
                activity.getResources().getColor(R.color.eq)));
        // Clears the error view left by an earlier failure, so a reload from the error button
        // shows only the loading view.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> stringObjectMap = new HashMap<>();
        // Both parameters are encoded one by one, then buildParams combines the map with the
        // activity into the request's final parameters.
        stringObjectMap.put("r", RequestParamUtil.encodeValue("home/agg-class"));
        stringObjectMap.put("type", RequestParamUtil.encodeValue("0"));
        // The request runs on an io thread and both callbacks are delivered on the main thread,
        // which lets them change views directly.
        ApiServiceFactory.create("http://mapi.guide.example/")
                .getCategoryPro(RequestParamUtil.buildParams(stringObjectMap, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // linearLoading is null after unbind, so a response arriving once the view
                        // is destroyed is not rendered.
                        if (null != responseCategoryPro && null != linearLoading) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            List<ResponseCategoryPro.DataBean> resultData = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                            // Entry i yields tab i in categoryLevel1List and page i in
                            // categoryLevel2BaseList, and every item built for it records i as its
                            // parent position.
                            for (int i = 0; i < resultData.size(); i++) {
                                ResponseCategoryPro.DataBean categoryDataBean = resultData.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(categoryDataBean.getCid());
                                categoryLevel1.setTitle(categoryDataBean.getName());
                                categoryLevel1List.add(categoryLevel1);
                                String name = categoryDataBean.getName();
                                CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                // The header item (type 4) and the page's id and name are set only
                                // when the entry has a non-empty name; an entry without a name
                                // gets a page with no id or name.
                                if (!TextUtils.isEmpty(name)) {
                                    categoryLevel2Base.setC_id(categoryDataBean.getCid());
                                    categoryLevel2Base.setC_name(name);
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(categoryDataBean.getCid());
                                    categoryLevel2.setItem_type(4);
                                    categoryLevel2.setTitle(categoryDataBean.getName());
                                    categoryLevel2.setJump_type(categoryDataBean.getJump_type());
                                    categoryLevel2.setJump_value(categoryDataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                String banner = categoryDataBean.getBanner();
                                // A banner item (type 2) is added only when the banner string is
                                // non-empty, and it carries the parent entry's title and jump
                                // data.
                                if (!TextUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(categoryDataBean.getCid());
                                    categoryLevel2.setItem_type(2);
                                    categoryLevel2.setTitle(categoryDataBean.getName());
                                    categoryLevel2.setPic(banner);
                                    categoryLevel2.setJump_type(categoryDataBean.getJump_type());
                                    categoryLevel2.setJump_value(categoryDataBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                List<ResponseCategoryPro.DataBean.SubClassBean> sub_class = categoryDataBean.getSub_class();
                                // Each sub class becomes a type 1 item with its own name, icon and
                                // jump data but the parent's category id. For example, an entry
                                // with a name, a banner and three sub classes yields a page of
                                // five items: header, banner, then the three in response order.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : sub_class) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(categoryDataBean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    categoryLevel2List.add(categoryLevel2);
                                }
                                categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                                categoryLevel2BaseList.add(categoryLevel2Base);
                            }
                            // Loading is swapped for content before the tabs are installed, then
                            // the pages are filled into the adapter set when the load began.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            setupTabList(categoryLevel1List);
                            updateContentAdapter(categoryLevel2BaseList);
                        } else {
                            // A null response shows the same error view as a request failure.
                            // An answer after unbind lands here too, where showErrorView does nothing.
                            showErrorView();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error view is shown before logging, so the user sees the reload
                        // button whatever the logging does.
                        showErrorView();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 显示异常界面
     */
    private void showErrorView() {
        // linearErrorReload is null after unbind, which makes this a no-op once the view is gone.
        // The click listener is replaced on each call, and a click reruns the whole load, loading
        // view included.
        if (null != linearErrorReload) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategoryData();
                }
            });
        }
    }

    /**
     * 初始化Tab/渲染分类标题数据
     *
     * @param categoryLevel1List 数据List
     */
    public static void setupTabList(List<CategoryLevel1> categoryLevel1List) {
        // Tab height is fixed at 45dp in pixels, and each call installs a new adapter that
        // replaces all earlier tabs; because the method is static, it acts on the tab layout from
        // the latest inflateView.
        tabLayout.setTabHeight(DensityUtils.dp2px(45f));
        tabLayout.setTabAdapter(new CategoryLevel1Adapter(activity, categoryLevel1List));
    }

    /**
     * 渲染分类详情数据
     *
     * @param categoryLevel2List 数据List
     */
    public static void updateContentAdapter(List<CategoryLevel2Base> categoryLevel2List) {
        // Does nothing until loadCategoryData has created an adapter; after that it replaces the
        // pages of whichever adapter is current.
        if (null != categoryAdapter) {
            categoryAdapter.setData(categoryLevel2List);
        }
    }

    @Override
    protected void initView() {
        // A tap opens the search screen with the current hot word under the key
        // "intent_search_data_from" if that word has a non-empty name. Otherwise it builds a
        // default entry and stores it in searchHotWord, so later taps reuse it until
        // updateSearchHint replaces it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (searchHotWord != null && searchHotWord.getName() != null && !searchHotWord.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", searchHotWord);
                } else {
                    searchHotWord = new Goods_Search_Hot_New();
                    searchHotWord.setDescribe("搜索");
                    searchHotWord.setName("搜索");
                    searchHotWord.setType(0);
                    searchHotWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", searchHotWord);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + searchHotWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + searchHotWord.getName());
                activity.startActivity(intent);
            }
        });
        bindTabAndPager();
    }


    /**
     * 控件
     */
    Goods_Search_Hot_New searchHotWord;

    /**
     * These fields are filled by the matching ViewBinder's bind and nulled by its unbind; the ids
     * here have to match the ones used there.
     */
    @Bind(R.id.qj)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1j)
    TextView tvSearch;
    @Bind(R.id.nt)
    LinearLayout linearLoading;
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.x_)
    TextView tvErrorReminder;
    @Bind(R.id.ah)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to the container. The tab layout and pager
        // are looked up directly rather than bound, so unbinding leaves these static references in
        // place.
        rootView = inflater.inflate(R.layout.be, container, false);
        tabLayout = rootView.findViewById(R.id.vi);
        viewPager = rootView.findViewById(R.id.a38);
        activity = getActivity();
        // isPrepared is set before lazyLoad so that, if the fragment is already visible, loading
        // starts here; otherwise it waits for the next visibility change.
        isPrepared = true;
        lazyLoad();
    }

    private void updateSearchHint() {
        // Skips all work while tvSearch is unbound, that is, before binding or after
        // onDestroyView.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = IndexHomeData.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            searchHotWord = new Goods_Search_Hot_New();
            // The last entry with assign equal to 1 wins, so for assign values 0, 1, 1 the third
            // entry is chosen. If none matches, searchHotWord stays a fresh object, and the hint
            // falls back to the default text whenever its name is empty.
            for (Goods_Search_Hot_New item : hotSearchList) {
                if (item.getAssign() == 1) {
                    searchHotWord = item;
                }
            }
            String searchName = searchHotWord.getName();
            if (!TextUtils.isEmpty(searchName)) {
                tvSearch.setText(searchName);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Views in this class get their click handling from the listeners set in initView and
        // showErrorView, not from this method.
        switch (view.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
