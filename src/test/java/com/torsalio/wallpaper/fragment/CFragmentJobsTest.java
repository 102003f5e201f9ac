/*
 * Exercises MainActivity's rankings tab. One test searches from the tab and follows an author,
 * then checks that the searched word comes back as a hot keyword whose row starts the search
 * again. The other test opens a post from a rank page and checks that the blend strip scrolls by
 * itself and opens its item. rankTab() opens the activity and stores it in main, which next and
 * shadowOf read afterwards, so each test calls it first. page, rows and row find and scroll the
 * pager lists inside waitFor polls.
 */
package com.torsalio.wallpaper.fragment;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.find;
import static com.torsalio.wallpaper.AppDriver.idle;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.rowOf;
import static com.torsalio.wallpaper.AppDriver.shows;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.detail.HeadAllDetailActivity;
import com.torsalio.wallpaper.activity.home.SearchActivity;
import com.torsalio.wallpaper.bean.HomeHeadListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rankings tab (CFragment): search from it and from a hot keyword, the rank lists, the blend strip. */
@RunWith(RobolectricTestRunner.class)
public class CFragmentJobsTest {

    /**
     * Set on every rankTab() call, so after the second call in the first test it refers to the
     * newer MainActivity.
     */
    private Activity main;

    /** Opens MainActivity on its third tab and answers CFragment's view. */
    private View rankTab() {
        main = open(MainActivity.class);
        LinearLayout tabbar = main.findViewById(R.id.tabbar);
        // The tab bar child at index 3 is clicked; the 500 ms idle lets the fragment attach and
        // build its view before the manager is searched.
        click(tabbar.getChildAt(3));
        idle(500);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CFragment) {
                return f.getView();
            }
        }
        // Fails the test at once if no attached fragment is a CFragment.
        throw new AssertionError("no CFragment");
    }

    @Test
    public void searchAuthorsPostsPicturesAndFollow() {
        AppDriver.boot();
        AppDriver.newUser();
        click(rankTab().findViewById(R.id.ll_search));
        Activity search = next(main);
        assertEquals(SearchActivity.class, search.getClass());
        // 小喵 matches both posts and an author, so page 0 of the result pager holds posts and page
        // 1 holds authors.
        search("小喵", search);
        ViewPager pager = search.findViewById(R.id.view_pager);
        // 动态: the two posts of 小喵.
        waitFor("posts", () -> rows(page(pager, 0)) > 0);
        pager.setCurrentItem(1);
        idle(300);
        View author = row(page(pager, 1), "小喵");
        TextView follow = author.findViewById(R.id.tv_atten);
        assertEquals("+关注", follow.getText().toString());
        click(follow);
        // The row is looked up again on each poll instead of reusing follow, so the check still
        // works if the adapter rebinds the row after the follow request.
        waitFor("followed", () -> "已关注".equals(((TextView) row(page(pager, 1), "小喵").findViewById(R.id.tv_atten)).getText().toString()));
        search("风景", search);
        search.finish();

        // The keyword searched is now a hot keyword; its row searches it again.
        View tab = rankTab();
        waitFor("hot keyword", () -> shows(tab, "风景"));
        click(rowOf(find(tab, "风景")));
        // Robolectric records the started activity without launching it; open(intent) starts it,
        // so the keyword extra is checked first.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("风景", intent.getStringExtra("keyword"));
        Activity again = open(intent);
        ViewPager pager2 = again.findViewById(R.id.view_pager);
        assertEquals("风景", ((EditText) again.findViewById(R.id.edt_input)).getText().toString());
        pager2.setCurrentItem(2);
        // 图片: the two pictures of the plate 风景.
        waitFor("pictures", () -> rows(page(pager2, 2)) > 0);
    }

    @Test
    public void rankListsAndBlendStripOpenTheirItems() {
        // No newUser here, so the rank lists and the strip are checked as a guest.
        AppDriver.boot();
        View tab = rankTab();
        ViewPager pager = tab.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        waitFor("rank 3", () -> rows(page(pager, 3)) > 0);
        // 本月霸单: the seeded post of the month opens in its detail.
        click(row(page(pager, 3), "今天的晚霞特别好看"));
        Activity detail = next(main);
        assertEquals(CommunityDetailActivity.class, detail.getClass());
        waitFor("the post", () -> shows(detail.getWindow().getDecorView(), "今天的晚霞特别好看"));

        // findViewById returns the first match in the tab's tree, so this relies on the strip
        // coming before the pager pages' lists of the same id.
        RecyclerView strip = tab.findViewById(R.id.home_recyclerview);
        waitFor("the strip", () -> strip.getChildCount() > 0);
        // The offset is read twice with 500 ms of idling in between and no input, so growth can
        // only come from the strip's own scrolling.
        int before = strip.computeHorizontalScrollOffset();
        idle(500);
        assertTrue("the strip scrolls by itself", strip.computeHorizontalScrollOffset() > before);
        click(strip.getChildAt(0));
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(HeadAllDetailActivity.class.getName(), item.getComponent().getClassName());
        HomeHeadListBean.HeadImageStoreListBean bean = (HomeHeadListBean.HeadImageStoreListBean) item.getSerializableExtra("HeadImageStoreListBean");
        assertEquals("VIP", bean.getImagePlate());
        // Launching the recorded intent also checks that the detail screen starts from that
        // serialized bean.
        open(item);
    }

    private static void search(String word, Activity search) {
        EditText input = search.findViewById(R.id.edt_input);
        input.setText(word);
        // onEditorAction hands the search action to the field's editor listener, as a keyboard
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
    }

    /** The list (home_recyclerview) of the pager's page. */
    private static View page(ViewPager pager, int index) {
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // Null when the page fragment has not built its view yet; rows() turns that into 0, so
        // waitFor keeps polling.
        return page == null ? null : page.findViewById(R.id.home_recyclerview);
    }

    private static int rows(View list) {
        // Counts laid-out children, so it stays 0 until the list has been laid out with data.
        return list == null ? 0 : ((RecyclerView) list).getChildCount();
    }

    /** The row showing text, scrolled to: other tests' posts can rank above the seeded ones. */
    private static View row(View list, String text) {
        waitFor("row " + text, () -> {
            RecyclerView rows = (RecyclerView) list;
            // Scrolls one position at a time, idling 50 ms each so layout runs, and stops once the
            // text shows or the positions run out. For example, a match at position 12 is reached
            // after thirteen scrolls.
            for (int i = 0; rows != null && rows.getAdapter() != null && !shows(rows, text) && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                idle(50);
            }
            return rows != null && shows(rows, text);
        });
        // waitFor has already ensured the text shows, so find succeeds, and rowOf climbs from that
        // view to its list row.
        return rowOf(find(list, text));
    }
}
