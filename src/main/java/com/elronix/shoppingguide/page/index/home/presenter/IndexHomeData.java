/*
 * Drives the home tab through IndexHomeView. init fetches the categories, fills the index-aligned
 * titles and fragments lists with 精选 first and one goods-list page per category, then sets the
 * pager adapter and tab strip over them. On failure it shows the error panel, whose retry runs
 * init, loadData and loadExtras again. loadData refills the static hot-word list and picks the
 * search hint, and loadExtras shows the float window when an offer comes. All answers arrive on
 * the main thread and are dropped once the view is gone. refresh, getFragment and the menu grid
 * read the same lists.
 */
package com.elronix.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.aapush.bean.IntentDataBean;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.network.ApiService;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.index.home.IndexGoodsListFragment;
import com.elronix.shoppingguide.page.index.home.IndexHomeView;
import com.elronix.shoppingguide.page.index.home.IndexPickFragment;
import com.elronix.shoppingguide.page.index.home.bean.HomeCategoryBean;
import com.elronix.shoppingguide.page.index.home.bean.HomeResponse;
import com.elronix.shoppingguide.page.search.GoodsSearchProActivity;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** The home's pager (精选, then a goods-list page per category), hot words, float window, menu. */
public class IndexHomeData {

    /** The hot search words of the last load; never null. */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * titles and fragments are index-aligned: entry i of each describes pager page i.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set by loadData to an assigned hot word. It stays null until then, and toSearch then builds
     * a fallback word.
     */
    private Goods_Search_Hot_New searchHotWord;

    public IndexHomeData(IndexHomeView view) {
        this.view = view;
    }

    /**
     * The route travels as the encoded r value, and buildParams turns this map, with the activity,
     * into the query sent with each request.
     */
    public static Map<String, String> params(String route, Activity activity) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue(route));
        return RequestParamUtil.buildParams(map, activity);
    }

    private static ApiService api() {
        return ApiServiceFactory.create(ApiServiceFactory.BASE_URL);
    }

    public void init() {
        // Success builds the pager, and failure shows the error panel with a retry.
        api().getHomeCategories(params("home/categories", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<HomeCategoryBean>>>() {
                    @Override
                    public void call(HomeResponse<List<HomeCategoryBean>> response) {
                        if (viewGone()) {
                            return;
                        }
                        view.getErrorReloadPanel().setVisibility(View.GONE);
                        // 精选 always sits at index 0, ahead of the categories in the order the
                        // answer lists them.
                        titles.add("精选");
                        fragments.add(IndexPickFragment.newInstance());
                        // For example, categories {cid 3, A} and {cid 7, B} give titles 精选, A, B
                        // and the pages pick, list with cid 3, list with cid 7.
                        for (HomeCategoryBean category : response.getData()) {
                            HashMap<String, String> query = new HashMap<>();
                            query.put("cid", category.getCid());
                            titles.add(category.getName());
                            fragments.add(IndexGoodsListFragment.newInstance(category.getName(), query));
                        }
                        setupPager();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomeData-init-->" + throwable);
                        showError();
                    }
                });
    }

    private void setupPager() {
        // Uses the home fragment's child fragment manager, so the pages live and die with that
        // fragment.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getFragmentHost().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page kept by the fragment manager from an earlier view is the one shown.
                Object page = super.instantiateItem(container, position);
                // Keeps fragments pointing at the instance actually shown, so refresh and
                // getFragment reach the live page and not an unattached one.
                fragments.set(position, (BaseFragment) page);
                return page;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The strip reads its titles through getPageTitle, so the adapter has to be set before
        // this call.
        view.getTabLayout().setViewPager(view.getViewPager());
        // 精选 has its own tab left of the strip.
        view.getTabLayout().getTabAt(0).setVisibility(View.GONE);
    }

    /** An answer that comes after the home's view is gone (unbound) is dropped. */
    private boolean viewGone() {
        return view.getErrorReloadPanel() == null;
    }

    private void showError() {
        if (viewGone()) {
            return;
        }
        view.getErrorReloadPanel().setVisibility(View.VISIBLE);
        // The retry runs all three loads again, not only the categories.
        view.getErrorReloadPanel().findViewById(R.id.ah).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
                loadData();
                loadExtras();
            }
        });
    }

    /** Reloads the shown page. */
    public void refresh() {
        // The current page is cast to OnRefreshListener, so every page placed in fragments must
        // implement it, as IndexPickFragment does. With no pages yet, nothing happens.
        if (!fragments.isEmpty()) {
            ((OnRefreshListener) getFragment(view.getViewPager().getCurrentItem())).onRefresh();
        }
    }

    public void loadData() {
        api().getHotSearch(params("search/hot", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(HomeResponse<List<Goods_Search_Hot_New>> response) {
                        // The static list is refilled before the view check, so the hot words
                        // update even when the home view is gone.
                        hotSearchList.clear();
                        hotSearchList.addAll(response.getData());
                        if (viewGone()) {
                            return;
                        }
                        // Each item with assign 1 overwrites the previous one, so the last such
                        // item in the list becomes the hint.
                        for (Goods_Search_Hot_New item : hotSearchList) {
                            if (item.getAssign() == 1) {
                                searchHotWord = item;
                                view.getSearchDescText().setText(item.getName());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomeData-loadData-->" + throwable);
                    }
                });
    }

    public void loadExtras() {
        api().getHomeFloat(params("home/float", view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<IntentDataBean>>() {
                    @Override
                    public void call(HomeResponse<IntentDataBean> response) {
                        final IntentDataBean offer = response.getData();
                        // With no offer, the float view is left as it was.
                        if (offer == null || viewGone()) {
                            return;
                        }
                        // Both listeners capture this offer. The close button only hides the view,
                        // and a later loadExtras can show it again.
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openUrl(offer.getUrl());
                            }
                        });
                        view.getFloatClosePanel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.getDragFloatView().setVisibility(View.GONE);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexHomeData-loadExtras-->" + throwable);
                    }
                });
    }

    public void setupMenuGrid() {
        // The grid lists titles with 精选 first. Before the categories answer arrives, that list is
        // empty.
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        Goods_Search_Hot_New word = searchHotWord;
        // Without an assigned hot word, the search screen gets a word whose name and describe are
        // set to the same fixed text.
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setName("搜索");
            word.setDescribe("搜索");
        }
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        // The whole word object goes into the intent under intent_search_data_from.
        intent.putExtra("intent_search_data_from", word);
        view.getHostActivity().startActivity(intent);
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Before the categories load there are no pages: 精选 is then a page not shown yet. */
    public BaseFragment getFragment(int i) {
        // For example, i = 0 before init's answer yields a new pick fragment that no pager holds.
        return i < fragments.size() ? fragments.get(i) : IndexPickFragment.newInstance();
    }
}
