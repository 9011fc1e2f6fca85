/*
 * Signs the user in by name alone. BaseActivity's onCreate finds the name field in initViews and,
 * in initListeners, routes the button's click to this activity's onClick. onClick sends the
 * user/login request on an io thread and handles the answer on the main thread. A non-zero status
 * shows the server's message and keeps the page open. A zero status stores data through LoginUtil
 * and closes the page.
 */
package com.elronix.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.ui.activity.base.BaseActivity;
import com.elronix.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Sign-in by user name: the server gives the user's id, which LoginUtil keeps; then it closes. */
public class UserLoginActivity extends BaseActivity {

    private EditText nameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.collect_user_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        nameEdit = findViewById(R.id.collect_login_name);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.collect_login_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so a name made only of spaces counts as empty and never reaches the server.
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Every value goes through RequestParamUtil.encodeValue, and the r key names the route;
        // buildParams, given this activity, then assembles the final parameters.
        map.put("r", RequestParamUtil.encodeValue("user/login"));
        map.put("name", RequestParamUtil.encodeValue(name));
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .userLogin(RequestParamUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserLoginBean>() {
                    @Override
                    public void call(UserLoginBean bean) {
                        // Only status 0 counts as success; any other status shows msg as sent and
                        // leaves the stored id untouched.
                        if (bean.getStatus() != 0) {
                            Toast.makeText(UserLoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LoginUtil.saveUserId(UserLoginActivity.this, bean.getData());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing failure lands here with a fixed message, and the
                        // page stays open so the user can tap again.
                        Toast.makeText(UserLoginActivity.this, "登录失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
