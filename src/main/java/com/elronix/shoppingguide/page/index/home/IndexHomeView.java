/*
 * View contract that IndexHomeFragment implements and passes to IndexHomeData as itself. It gives
 * getters for the menu grid, search hint text, host activity and fragment, and the pager. It also
 * exposes the tab layout, the error-reload panel, the draggable floating view with its image and
 * close panel, and the divider.
 */
package com.elronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elronix.shoppingguide.ui.widget.DragFloatView;
import com.elronix.shoppingguide.ui.widget.HackyViewPager;
import com.elronix.shoppingguide.ui.widget.MyGridView;
import com.elronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    MyGridView getGridView();

    TextView getSearchDescText();

    Activity getHostActivity();

    Fragment getFragmentHost();

    HackyViewPager getViewPager();

    // 首页自定义Tablayout
    CustomTabLayout getTabLayout();

    // 错误页面提示框
    LinearLayout getErrorReloadPanel();

    // 浮窗内容关闭按钮
    LinearLayout getFloatClosePanel();

    // 浮窗内容图片
    ImageView getFloatContentImage();

    // 拖动浮窗
    DragFloatView getDragFloatView();

    // 分割线视图
    View getCutLineView();
}
