package com.torsalio.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torsalio.wallpaper.bean.UserInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login state UserManager keeps in memory and in preferences, and a new start reads back. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void savedUserSurvivesARestartAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfos user = new UserInfos();
        user.setOnlyId("u1");
        user.setSessionId("s1");
        UserManager.saveUser(context, user);
        assertTrue(UserManager.isLogin());

        MyApplication.mUserInfos = null;
        MyApplication.getInstance().onCreate();
        assertTrue(UserManager.isLogin());
        assertEquals("s1", MyApplication.mUserInfos.getSessionId());
        assertEquals("u1", UserManager.getUser(context).getOnlyId());

        UserManager.clearUserInfo(context);
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getUser(context));
        MyApplication.getInstance().onCreate();
        assertFalse(UserManager.isLogin());
    }
}
