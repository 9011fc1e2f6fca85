/*
 * Hosts the ranking page: a title taken from the intent, a tab strip and a view pager, which
 * SnapUpActivityPresenterImpl works on through SnapUpActivityView. onCreate stores the pager and
 * several content views in static fields. initViews then inflates the tab layout into the tab
 * frame and calls presenter.init. SnapUpListFragment reads the static views through the static
 * getters. The back row closes the page, and each resume tracks the page.
 */
package com.elronix.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.elronix.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.elronix.shoppingguide.util.PageTracker;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    @Bind(R.id.pz)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.a1o)
    TextView tv_snap_up_new_title;
    @Bind(R.id.g6)
    ImageView img_snap_up_new_title;
    @Bind(R.id.vf)
    FrameLayout tab;

    /**
     * These fields are static, so all instances share them, and each onCreate overwrites them with
     * the newest activity's views.
     */
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private static TextView tvFirstTitle;
    private static TextView tvSecondTitle;
    private static LinearLayout linearContentA;
    private static LinearLayout linearContentB;
    private static RelativeLayout relativeContainer;

    public static RelativeLayout getRelativeContainer() {
        return relativeContainer;
    }

    public static LinearLayout getLinearContentA() {
        return linearContentA;
    }

    public static TextView getTvFirstTitle() {
        return tvFirstTitle;
    }

    public static TextView getTvSecondTitle() {
        return tvSecondTitle;
    }

    public static LinearLayout getLinearContentB() {
        return linearContentB;
    }

    private SnapUpActivityPresenter presenter;

    /**
     * initViews replaces this with the "intent_title" extra, so "Title" only lasts until then.
     */
    private String title = "Title";


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.go, tab, false));
        // tabLayout is assigned before the presenter.init call below, so getTabLayout returns it
        // rather than null during init.
        tabLayout = tab.findViewById(R.id.bt);
        tabLayout.setTextSizes(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        presenter.init();
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public void closePage() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back row is handled here, and it is the only view this activity registers
            // with setOnClickListener(this).
            case R.id.pz:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate, so they find the views only if the content view
        // is in place by then.
        viewPager = findViewById(R.id.a3u);
        tvFirstTitle = findViewById(R.id.xg);
        tvSecondTitle = findViewById(R.id.xh);
        linearContentA = findViewById(R.id.m2);
        linearContentB = findViewById(R.id.m3);
        relativeContainer = findViewById(R.id.sz);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks "榜单" on every resume, the same page name that SnapUpListFragment tracks in
        // onVisible.
        PageTracker.trackPage(getApplicationContext(), "榜单");
    }
}
