/*
 * Runs a keyword search over three result pages shown as tabs. initView builds the pager and
 * listens for the keyboard's search action. When a "keyword" extra arrives, initData fills the box
 * and searches once the pager has laid out. search() trims the text and hands the same keyword to
 * each of the three fragments through setRefresh, so all tabs show results for one query.
 */
package com.torsalio.wallpaper.activity.home;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.HomeFragmentAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.fragment.search.SearchAuthorFragment;
import com.torsalio.wallpaper.fragment.search.SearchComFragment;
import com.torsalio.wallpaper.fragment.search.SearchHeadFragment;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: the text of the search box goes to the three result tabs (动态, 作者, 图片). A hot keyword
 * passed as extra "keyword" is searched at once.
 */
public class SearchActivity extends BaseActivity {

    private EditText edtInput;
    private ViewPager viewPager;
    /**
     * fragmentList and listTitle are filled in the same order, so index 0, 1 and 2 pair each page
     * with its tab title; the adapter reads both lists by that index.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> listTitle = new ArrayList<>();
    private SearchComFragment searchComFragment;
    private SearchAuthorFragment searchAuthorFragment;
    private SearchHeadFragment searchHeadFragment;

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        edtInput = findViewById(R.id.edt_input);
        viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The three fields hold the objects that restoredOr returns, and search() calls setRefresh
        // on these same objects, so they must be the ones placed in fragmentList below.
        searchComFragment = restoredOr(new SearchComFragment());
        searchAuthorFragment = restoredOr(new SearchAuthorFragment());
        searchHeadFragment = restoredOr(new SearchHeadFragment());
        listTitle.add("动态");
        listTitle.add("作者");
        listTitle.add("图片");
        fragmentList.add(searchComFragment);
        fragmentList.add(searchAuthorFragment);
        fragmentList.add(searchHeadFragment);
        viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, listTitle));
        // All three pages are kept, so each has its list when a search starts.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other action is left
                // to the default handling by returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            edtInput.setText(keyword);
            // Puts the cursor after the last character of the keyword.
            edtInput.setSelection(keyword.length());
            // The pages are made at the pager's first layout.
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so later layouts do not start the search
                    // again.
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    search();
                }
            });
        }
    }

    /**
     * An empty or whitespace-only box shows a toast and sends nothing to the fragments.
     */
    private void search() {
        String searchContent = edtInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.showToast("请输入搜索内容");
            return;
        }
        searchComFragment.setRefresh(searchContent);
        searchAuthorFragment.setRefresh(searchContent);
        searchHeadFragment.setRefresh(searchContent);
    }
}
