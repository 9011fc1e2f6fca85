/*
 * initViews builds six tab fragments, keeps their titles and fragments in two lists at the same
 * index, and makes one bottom-bar TextView per title, tagged with that index. The pager's adapter
 * serves the fragments from the list, and markTab recolours the bar on each page change. Tapping a
 * tab switches pages, or asks the shown tab to refresh; key presses and new intents reach the
 * fragment on screen through shownTab.
 */
package com.elronix.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.elronix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.elronix.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.elronix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.elronix.shoppingguide.page.index.home.IndexHomeFragment;
import com.elronix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;
import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: a bottom bar of tabs over a pager of the tab fragments. Keys go to the shown
 * tab's handler first, push intents to the shown tab.
 */
public class IndexActivity extends BaseActivity {

    private HackyViewPager viewPager;
    private LinearLayout tabBar;

    private final List<String> titles = new ArrayList<>();
    private final List<BaseChildFragment> tabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The order here fixes each tab's pager position and bar tag. A tab must be added through
        // addTab so that both lists stay aligned.
        addTab("首页", IndexHomeFragment.newInstance("首页"));
        addTab("9块9", IndexNineNewFragment.newInstance("9块9"));
        addTab("咚咚抢", IndexDdqNewFragment.newInstance());
        addTab("超级分类", IndexCategoryPro1Fg.newInstance());
        addTab("我的收藏", IndexCollectFragment.newInstance("我的收藏"));
        addTab("小编说", new IndexEditorSayFragment());
        viewPager = findViewById(R.id.index_pager);
        tabBar = findViewById(R.id.index_tab_bar);
        // FragmentPagerAdapter keeps the fragments it has created in the fragment manager and
        // calls getItem only for positions that have none yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The first page is shown at start, so its tab is marked without waiting for a page
        // change.
        markTab(0);
    }

    private void addTab(String title, BaseChildFragment fragment) {
        titles.add(title);
        tabs.add(fragment);
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void markTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            tab.setSelected(i == position);
            // Example: at position 2, tab 2 is selected and takes R.color.bl, while the other five
            // take R.color.aj.
            tab.setTextColor(getResources().getColor(i == position ? R.color.bl : R.color.aj));
        }
    }

    private BaseChildFragment shownTab() {
        // The list is empty only before initViews; the result is then null, which tabHandlesKey
        // treats as not handled and onNewIntent skips.
        return tabs.isEmpty() ? null : tabs.get(viewPager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        // Only the tab views are given this listener here, each tagged with its Integer index.
        int position = (Integer) v.getTag();
        if (position == viewPager.getCurrentItem()) {
            onTabTappedAgain(shownTab());
        } else {
            // false jumps without the slide animation, and onPageSelected then marks the tab.
            viewPager.setCurrentItem(position, false);
        }
    }

    private void onTabTappedAgain(BaseChildFragment shown) {
        // A second tap on the home tab calls IndexHomeFragment.refreshContent; a second tap on any
        // other tab does nothing.
        if (shown instanceof IndexHomeFragment) {
            IndexHomeFragment.refreshContent();
        }
    }

    /** The shown tab's handler sees the key first: true means it handled it. */
    private boolean tabHandlesKey(BaseChildFragment shown, int keyCode, KeyEvent event) {
        if (shown instanceof IndexHomeFragment) {
            // Each of these three tab classes answers through its own static method, and whatever
            // it returns is taken as "handled".
            return IndexHomeFragment.handleBackKey(keyCode, event);
        }
        if (shown instanceof IndexNineNewFragment) {
            return IndexNineNewFragment.isNotBackKey(keyCode, event);
        }
        if (shown instanceof IndexCategoryPro1Fg) {
            return IndexCategoryPro1Fg.shouldHandleKey(keyCode, event);
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the tab's handler returns true, the activity's own key handling is skipped.
        return tabHandlesKey(shownTab(), keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent makes getIntent return the new intent from now on; the intent is then passed
        // only to the shown tab.
        setIntent(newIntent);
        BaseChildFragment shown = shownTab();
        if (shown != null) {
            shown.onNewIntent(newIntent);
        }
    }
}
