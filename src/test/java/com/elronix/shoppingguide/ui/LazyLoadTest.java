/*
 * Two minimal pages, one on each base fragment, inflate an empty FrameLayout and count the
 * lazyLoad calls that pass the isVisible and isPrepared gate. The one test hosts both in a
 * ViewPager inside a bare FragmentActivity and reads the counts before and after switching to the
 * second page.
 */
package com.elronix.shoppingguide.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.elronix.shoppingguide.ui.fragment.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base fragments' rule: a page loads once it is both prepared and shown, not before. */
@RunWith(RobolectricTestRunner.class)
public class LazyLoadTest {

    public static class ChildPage extends BaseChildFragment {
        int loads;

        @Override
        public void initPresenter() {
        }

        @Override
        protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            // Sets isPrepared itself before the check, so a page that is already visible here
            // loads at once.
            isPrepared = true;
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                loads++;
            }
        }

        @Override
        public void onNewIntent(Intent intent) {
        }
    }

    /**
     * Unlike ChildPage, its initView never sets isPrepared, so the count of 1 the test expects
     * after the switch needs the base class to set it.
     */
    public static class Page extends BaseFragment {
        int loads;

        @Override
        public void initPresenter() {
        }

        @Override
        protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(inflater.getContext());
        }

        @Override
        protected void initView() {
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            if (isVisible && isPrepared) {
                loads++;
            }
        }

        @Override
        public void onNewIntent(Intent intent) {
        }
    }

    @Test
    public void onlyTheShownPageLoads() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter adds pages to the container by its id and names them with it, so
        // the pager needs one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        final ChildPage first = new ChildPage();
        final Page second = new Page();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same two instances every time, so the test reads the counters of the
                // pages actually attached.
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.loads);
        // The pager creates the neighbour of the shown page up front, which is why second exists
        // yet still counts 0.
        assertEquals("created beside the shown page, not yet shown", 0, second.loads);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.loads);
        // Leaving the first page does not load it again, so its count stays at 1.
        assertEquals(1, first.loads);
    }
}
