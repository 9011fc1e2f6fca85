/*
 * Search page fragment that hands all search behaviour to a SearchPresenter and gives the
 * presenter access to its bound views through the ISearchView getters. The presenter is created in
 * initPresenter. The views are bound in onCreateView and unbound in onDestroyView. initView wires
 * the back button and triggers lazyLoad, which runs the presenter's initData and loadData at most
 * once. Every onResume asks the presenter to refresh. Page-visibility and page-end events go to
 * StatAgent.
 */
package com.elronix.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.page.search.presenter.ISearchPresenter;
import com.elronix.shoppingguide.page.search.presenter.SearchPresenter;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.elronix.shoppingguide.ui.widget.CleanableEditText;
import com.elronix.shoppingguide.util.keyboard.KeyboardUtil;
import com.xckj.stat.sdk.core.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Description: 搜索页mvp Fragment
 */

public class DtkSearchFragment extends BaseFragment implements OnLoadMoreListener, OnItemClickListener, ISearchView {

  /**
   * Used as the page name in StatAgent.onPageEnd when the fragment stops.
   */
  private static String TAG = DtkSearchFragment.class.getSimpleName();

  @Bind(R.id.lg)
  LinearLayout linearCategoryList;
  @Bind(R.id.a1h)
  TextView tvSearchHistory;
  @Bind(R.id.dh)
  TagFlowLayout flowlayoutSearchHistory;
  @Bind(R.id.lh)
  LinearLayout linearClearHistory;
  @Bind(R.id.a1j)
  TextView tvSearchKeyword;
  @Bind(R.id.pt)
  LinearLayout linearSearchTvBac;
  @Bind(R.id.pk)
  LinearLayout linearRightIconSearch;
  @Bind(R.id.rh)
  ListView list_relative_search_word;
  @Bind(R.id.kt)
  RelativeLayout layout_search_word_relative;
  @Bind(R.id.a1g)
  TextView tvSearchCategory;
  @Bind(R.id.dg)
  TagFlowLayout flowlayoutSearchCategory;
  @Bind(R.id.ps)
  LinearLayout linearSearchEditBac;
  @Bind(R.id.cr)
  CleanableEditText edtSearchKeyword;
  @Bind(R.id.n6)
  LinearLayout linearHotList;
  @Bind(R.id.a1i)
  TextView tvSearchHot;
  @Bind(R.id.di)
  TagFlowLayout flowlayoutSearchHot;
  @Bind(R.id.mx)
  LinearLayout linearHistoryList;


  @Bind(R.id.uh)
  ScrollView searchHistoryScrollview;
  @Bind(R.id.nq)
  LinearLayout linear_left_back;


  /**
   * Set only after the first successful initData/loadData pair in lazyLoad. It keeps later
   * lazyLoad calls from loading again for this fragment instance.
   */
  private boolean dataLoaded = false;
  /**
   * Assigned in initPresenter. onResume, lazyLoad and setKeyword all dereference it, so it must be
   * set before any of them runs.
   */
  private ISearchPresenter presenter;

  /**
   * Stores the tag under the key "category_tag" in the arguments bundle, which the platform keeps
   * when it recreates the fragment.
   */
  public static DtkSearchFragment newInstance(String category_tag) {
    Bundle args = new Bundle();
    args.putString("category_tag", category_tag);
    DtkSearchFragment fragment = new DtkSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, including the first one, so the presenter can update the screen after
    // returning from another page.
    presenter.refresh();
  }


  @Override
  protected void onVisible() {
    super.onVisible();
    // Reports the page to StatAgent only when isVisibleToUser is also true, not on every onVisible
    // call.
    if (isVisibleToUser) {
      StatAgent.onPageVisible();
    }
  }

  @Override
  protected void lazyLoad() {
    // Loads only when the view is prepared, the fragment is visible, and no load has happened yet.
    // If any guard fails, nothing is loaded until a later call passes all three.
    if (isPrepared && isVisible && !dataLoaded) {
      presenter.initData();
      presenter.loadData();
      // Set after both presenter calls, so if either throws, the flag stays false and the next
      // lazyLoad call tries again.
      dataLoaded = true;
    }
  }

  @Override
  protected void initView() {

    // Hides the soft keyboard from the input field before finishing the host activity, while the
    // field is still attached to a window.
    linear_left_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (edtSearchKeyword != null) {
          KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
        }
        hostActivity.finish();
      }
    });
    // Sets isVisible directly so that the lazyLoad call just below can load at once, provided
    // isPrepared is already true.
    isVisible = true;
    lazyLoad();
  }

  @Override
  public void initPresenter() {
      presenter = new SearchPresenter(this);
  }


  /**
   * Returns the trimmed input text. It returns "" when the view has been unbound, so callers never
   * get null.
   */
  public String getKeyword() {
    String keyword = "";
    if (edtSearchKeyword != null) {
      keyword = edtSearchKeyword.getText().toString();
      keyword = (keyword + "").trim();
    }
    return keyword;
  }

  @Override
  public Activity getHostActivity() {
    return hostActivity;
  }

  @Override
  public Intent getIntent() {

    // Gives the presenter the host activity's launch intent, so it can read extras passed to the
    // search page.
    return hostActivity.getIntent();
  }

  @Override
  public CleanableEditText getKeywordInput() {
    return edtSearchKeyword;
  }

  @Override
  public LinearLayout getSearchTvBacLayout() {
    return linearSearchTvBac;
  }

  @Override
  public TextView getKeywordTextView() {
    return tvSearchKeyword;
  }

  @Override
  public LinearLayout getRightIconLayout() {
    return linearRightIconSearch;
  }

  @Override
  public LinearLayout getHotListLayout() {
    return linearHotList;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The base class supplies the root view. Binding has to follow it, because every @Bind field
    // is null until ButterKnife.bind runs on that view.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, v);
    return v;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onItemClick(int position) {

  }

  @Override
  public LinearLayout getCategoryListLayout() {
    return linearCategoryList;
  }

  @Override
  public LinearLayout getHistoryListLayout() {
    return linearHistoryList;
  }

  @Override
  public TagFlowLayout getHotFlowLayout() {
    return flowlayoutSearchHot;
  }

  @Override
  public TagFlowLayout getCategoryFlowLayout() {
    return flowlayoutSearchCategory;
  }

  @Override
  public TagFlowLayout getHistoryFlowLayout() {
    return flowlayoutSearchHistory;
  }

  @Override
  public LinearLayout getClearHistoryLayout() {
    return linearClearHistory;
  }

  @Override
  public RelativeLayout getSearchWordLayout() {
    return layout_search_word_relative;
  }

  @Override
  public ListView getSearchWordListView() {
    return list_relative_search_word;
  }


  @Override
  public void onStop() {
    super.onStop();
    // Pairs the StatAgent.onPageVisible report from onVisible with a page-end event named by TAG.
    StatAgent.onPageEnd(TAG);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false inflates the layout with the container's layout params without attaching it;
    // the fragment system adds rootView itself.
    rootView = inflater.inflate(R.layout.bs, container, false);
  }

  public void setKeyword(String keyword) {
    // A null or empty keyword does nothing, and nothing is searched.
    if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
      Goods_Search_Hot_New searchItem = new Goods_Search_Hot_New();
      // Builds a search item whose name and description are both the keyword, with act set to 1,
      // and passes it to the presenter.
      searchItem.setAct(1);
      searchItem.setName(keyword);
      searchItem.setDescribe(keyword);
      // Both the editable field and the read-only keyword label show the keyword, whichever of
      // them is on screen.
      edtSearchKeyword.setText(keyword);
      tvSearchKeyword.setText(keyword);
      // Puts the cursor after the last character; for "shoes" that is position 5.
      edtSearchKeyword.setSelection(keyword.length());
      presenter.doSearch(searchItem);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls every bound field once the base class has torn down the view. Getters called after
    // this return null.
    ButterKnife.unbind(this);
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
