/*
 * Runs the search page through ISearchView. initData wires every way of choosing a word (the
 * search key, the right icon, a suggestion, a tag) into view.setKeyword, and loadData fills the
 * hot and category tags from the server and the history tags from preferences. All server calls
 * share request, which sends the route on an io thread and hands non-null data to a callback on
 * the main thread, and only while the view is still bound. The history is a Gson-encoded list in a
 * private preferences file named like its key; doSearch rewrites it and then reveals the results
 * through the host activity.
 */
package com.elronix.shoppingguide.page.search.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app996496.R;
import com.elronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elronix.shoppingguide.network.ApiServiceFactory;
import com.elronix.shoppingguide.network.RequestParamUtil;
import com.elronix.shoppingguide.page.search.GoodsSearchProActivity;
import com.elronix.shoppingguide.page.search.ISearchView;
import com.elronix.shoppingguide.page.search.bean.ResponseSearchWord;
import com.elronix.shoppingguide.util.common.LogUtil;
import com.elronix.shoppingguide.util.keyboard.KeyboardUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** The search page: hot words, categories and history as tags, suggestions while typing, the history kept on the device. */
public class SearchPresenter implements ISearchPresenter {

    /**
     * Used both as the preferences file name and as the key inside it, so clearing the whole file,
     * as the clear button does, removes the history.
     */
    private static final String HISTORY = "search_history";

    private final ISearchView view;

    public SearchPresenter(ISearchView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // May be absent; the input then keeps its layout hint and nothing is searched on arrival.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        if (from != null) {
            view.getKeywordInput().setHint(from.getDescribe());
        }
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as the keyboard's search key below, so both search the
                // current trimmed input.
                view.setKeyword(view.getKeyword());
            }
        });
        view.getKeywordInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through to the default handling by returning false.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                view.setKeyword(view.getKeyword());
                return true;
            }
        });
        view.getKeywordInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke may start a suggest request; suggest
                // itself filters out replies that come back stale.
                suggest(view.getKeyword());
            }
        });
        view.getSearchWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The suggestion list's items are the plain names built in suggest, hence the
                // String cast.
                view.setKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes everything in the history file; refresh then rereads it as empty and
                // hides the history block.
                prefs().edit().clear().apply();
                refresh();
            }
        });
        // The bar shows the searched word over the input while the results show; a tap goes back to the input.
        view.getSearchTvBacLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                ((GoodsSearchProActivity) view.getHostActivity()).hideResult();
                view.getKeywordInput().requestFocus();
            }
        });
        // A word of act 1 (a category's sub-class) is searched at once.
        if (from != null && from.getAct() == 1) {
            // Runs last, after every listener above is set, so the search started here finds the
            // page fully wired.
            view.setKeyword(from.getName());
        }
    }

    @Override
    public void loadData() {
        // The two requests run independently and may finish in either order; each fills only its
        // own flow layout.
        request("search/hot", null, new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> words) {
                showTags(view.getHotFlowLayout(), words);
            }
        });
        request("search/category", null, new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> words) {
                showTags(view.getCategoryFlowLayout(), words);
            }
        });
        // History comes from the device, so it can show before either request returns.
        refresh();
    }

    @Override
    public void refresh() {
        List<Goods_Search_Hot_New> history = history();
        showTags(view.getHistoryFlowLayout(), history);
        // With no saved words, the whole history block is hidden.
        view.getHistoryListLayout().setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void doSearch(Goods_Search_Hot_New word) {
        List<Goods_Search_Hot_New> history = history();
        // Removes every earlier entry with the same name, so a repeated word moves to the front
        // instead of appearing twice: [b, a, c] followed by a search for c gives [c, b, a].
        for (Iterator<Goods_Search_Hot_New> it = history.iterator(); it.hasNext(); ) {
            if (it.next().getName().equals(word.getName())) {
                it.remove();
            }
        }
        history.add(0, word);
        // The whole list is rewritten as one JSON string on each search.
        prefs().edit().putString(HISTORY, new Gson().toJson(history)).apply();
        // Refreshed before the results show, so the new word leads the history tags when the user
        // returns to the input.
        refresh();
        KeyboardUtil.hideKeyboard(view.getKeywordInput(), 0);
        // Suggestions close and the word bar is raised; that bar's visibility also stops late
        // suggestion replies from reopening the list.
        view.getSearchWordLayout().setVisibility(View.GONE);
        view.getSearchTvBacLayout().setVisibility(View.VISIBLE);
        ((GoodsSearchProActivity) view.getHostActivity()).showResult(word.getName());
    }

    /** Shows the API's suggestions for the text, unless the text changed or was searched meanwhile. */
    private void suggest(final String text) {
        if (text.isEmpty()) {
            view.getSearchWordLayout().setVisibility(View.GONE);
            return;
        }
        request("search/suggest", text, new Action1<List<Goods_Search_Hot_New>>() {
            @Override
            public void call(List<Goods_Search_Hot_New> words) {
                // Drops a reply if the input changed since the request (after typing "ab", the
                // reply for "a" is ignored) or if a search result is now showing.
                if (!text.equals(view.getKeyword()) || view.getSearchTvBacLayout().getVisibility() == View.VISIBLE) {
                    return;
                }
                // The list shows only names, which the item click in initData reads back as
                // Strings.
                List<String> names = new ArrayList<>();
                for (Goods_Search_Hot_New word : words) {
                    names.add(word.getName());
                }
                view.getSearchWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                        android.R.layout.simple_list_item_1, names));
                view.getSearchWordLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    private void request(String route, String keyword, final Action1<List<Goods_Search_Hot_New>> done) {
        Map<String, Object> map = new HashMap<>();
        map.put("r", RequestParamUtil.encodeValue(route));
        // The hot and category routes pass null and send only the route.
        if (keyword != null) {
            map.put("keyword", RequestParamUtil.encodeValue(keyword));
        }
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL)
                .getSearchWords(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseSearchWord>() {
                    @Override
                    public void call(ResponseSearchWord response) {
                        // A reply after the page closed finds the views unbound.
                        if (response.getData() != null && view.getKeywordInput() != null) {
                            done.call(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the affected tags or suggestions stay as they
                        // were.
                        LogUtil.error("SearchPresenter-" + throwable.getMessage());
                    }
                });
    }

    private void showTags(TagFlowLayout flow, final List<Goods_Search_Hot_New> words) {
        flow.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New word) {
                TextView tag = new TextView(parent.getContext());
                // 6dp in pixels: 18 on a density-3 screen, which gives 36 px left and right and 18
                // px top and bottom.
                int pad = (int) (6 * parent.getResources().getDisplayMetrics().density);
                tag.setPadding(2 * pad, pad, 2 * pad, pad);
                tag.setBackgroundResource(R.drawable.search_tag_bg);
                tag.setText(word.getName());
                return tag;
            }
        });
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                // Reads from the same list the adapter was built with, so tapped positions always
                // match the shown tags.
                view.setKeyword(words.get(position).getName());
                return true;
            }
        });
    }

    private List<Goods_Search_Hot_New> history() {
        String json = prefs().getString(HISTORY, null);
        // With no saved history the result is null; a stored JSON "null" would also parse to null.
        List<Goods_Search_Hot_New> list = json == null ? null : new Gson().<List<Goods_Search_Hot_New>>fromJson(json,
                new TypeToken<List<Goods_Search_Hot_New>>() { }.getType());
        // The result is always a real list, never null, so doSearch can remove from it and insert
        // into it.
        return list == null ? new ArrayList<Goods_Search_Hot_New>() : list;
    }

    private SharedPreferences prefs() {
        // The file is looked up through the host activity on every call, so the presenter keeps no
        // reference to it.
        return view.getHostActivity().getSharedPreferences(HISTORY, Context.MODE_PRIVATE);
    }
}
