/*
 * Drives one invite-ranking flow from start to end. A fresh user becomes the inviter, and two
 * phones register with that user's invitation code. The test checks the ranking, then the day's
 * invitee list. It then moves the backend's ranking day on and checks the past day's record
 * against the feed's award pop-up. The helpers feed waitFor polls: award() searches the shown
 * dialogs, rows() counts laid-out rows, and offered() asks the backend directly which awards are
 * still unclaimed.
 */
package com.torsalio.wallpaper.activity.rank;

import static com.torsalio.wallpaper.AppDriver.click;
import static com.torsalio.wallpaper.AppDriver.find;
import static com.torsalio.wallpaper.AppDriver.next;
import static com.torsalio.wallpaper.AppDriver.open;
import static com.torsalio.wallpaper.AppDriver.rowOf;
import static com.torsalio.wallpaper.AppDriver.shows;
import static com.torsalio.wallpaper.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.wallpaper.AppDriver;
import com.torsalio.wallpaper.MainActivity;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.bean.ShowRankBean;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.server.ApiServer;
import com.torsalio.wallpaper.utils.RSAUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The daily invite ranking (today, today's invitees, a past day) and the award pop-up of the feed. */
@RunWith(RobolectricTestRunner.class)
public class RankJobsTest {

    @Test
    public void inviteRankingThenTheFeedOffersTheAward() throws Exception {
        AppDriver.boot();
        AppDriver.newUser();
        UserInfos inviter = UserManager.getUser(RuntimeEnvironment.getApplication());
        String a = AppDriver.newPhone(), b = AppDriver.newPhone();
        AppDriver.register(a, "abc12345", inviter.getInvitationCode());
        AppDriver.register(b, "abc12345", inviter.getInvitationCode());

        RankActivity rank = open(RankActivity.class);
        // The ranking loads asynchronously, so the test waits for the inviter's name first. After
        // that, tv_count must parse as an integer of at least 2000; text that is not a number
        // fails with NumberFormatException.
        waitFor("the inviter ranked", () -> shows(rank.getWindow().getDecorView(), inviter.getUserName()));
        assertTrue(Integer.parseInt(((TextView) rank.findViewById(R.id.tv_count)).getText().toString()) >= 2000);
        click(rank, R.id.iv_today);
        Activity today = next(rank);
        assertEquals(TodayRecordActivity.class, today.getClass());
        // getChildCount counts laid-out rows, not adapter items, so this waits until exactly the
        // two invitees registered above are on screen.
        waitFor("today's invitees", () -> rows(today) == 2);
        // Each invitee is shown as 喵友 followed by the phone from index 7 on; an eleven-digit
        // number gives its last four digits.
        assertTrue(shows(today.getWindow().getDecorView(), "喵友" + a.substring(7)));
        assertTrue(shows(today.getWindow().getDecorView(), "喵友" + b.substring(7)));

        // The backend now treats the ranking day as one later, so today's ranking counts as a
        // finished day. This is backend state shared with other tests, so the finally block sets
        // it back to 0 even when an assertion fails.
        ApiServer.rankDaysLater(1);
        try {
            // The day is over: its record shows the inviter's award, and the feed offers it.
            click(rank, R.id.iv_record);
            Activity record = next(rank);
            waitFor("the day's record", () -> shows(record.getWindow().getDecorView(), inviter.getUserName()));
            View row = rowOf(find(record.getWindow().getDecorView(), inviter.getUserName()));
            // tv_num is the inviter's invitee count for that day, which is two after the
            // registrations above; tv_price is kept so it can be compared with the pop-up's
            // amount.
            assertEquals("2", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
            String bonus = ((TextView) row.findViewById(R.id.tv_price)).getText().toString();

            open(MainActivity.class);
            waitFor("the award pop-up", () -> award() != null);
            Dialog dialog = award();
            assertEquals(bonus, ((TextView) dialog.findViewById(R.id.tv_num2)).getText().toString());
            click(dialog.findViewById(R.id.tv_confirm));
            // After confirm, offered() is queried again on each poll until the backend returns an
            // empty claim list.
            waitFor("the award claimed", () -> offered().getDailyActivityClaimInfoList().isEmpty());
        } finally {
            ApiServer.rankDaysLater(0);
        }
    }

    /**
     * Returns the first dialog in Robolectric's list of shown dialogs that is still showing and
     * contains tv_num2; null makes waitFor keep polling.
     */
    private static Dialog award() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_num2) != null) {
                return d;
            }
        }
        return null;
    }

    /** The awards the backend still offers the user. */
    private static ShowRankBean offered() {
        try {
            // Adds the public params to an empty JSON object, encrypts the result into the request
            // string and sends it synchronously. Any exception is rethrown unchecked, so the call
            // can sit inside a polling lambda.
            return RetrofitManager.getInstance().createReq(RequestApi.class)
                    .getShowRank(RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()))).execute().body();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.home_recyclerview)).getChildCount();
    }
}
