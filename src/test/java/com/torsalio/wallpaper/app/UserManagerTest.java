/*
 * Checks that a saved login survives a simulated restart and that clearing it ends the session.
 * The test saves the user and an IM signature, drops the in-memory user and reruns
 * MyApplication.onCreate, which must reload both from preferences.
 */
package com.torsalio.wallpaper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torsalio.wallpaper.bean.UserInfos;
import com.torsalio.wallpaper.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login state UserManager keeps in memory and in preferences, and a new start reads back,
 * logging the user into IM again with the signature kept at login.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void savedUserSurvivesARestartAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfos user = new UserInfos();
        user.setOnlyId("u1");
        user.setSessionId("s1");
        user.setInvitationCode("c1");
        UserManager.saveUser(context, user);
        PreferencesUtil.putString(context, "key_im", "sig1");
        assertTrue(UserManager.isLogin());

        // With the in-memory copy gone, the rerun onCreate is the only possible source of the
        // user, so the asserts that follow show that the preferences copy holds.
        MyApplication.mUserInfos = null;
        MyApplication.getInstance().onCreate();
        assertTrue(UserManager.isLogin());
        assertEquals("s1", MyApplication.mUserInfos.getSessionId());
        assertEquals("u1", UserManager.getUser(context).getOnlyId());
        // Draining the main looper lets work queued during onCreate run before the IM login user
        // is read. The IM user is expected to be the invitation code c1, not the onlyId u1.
        ShadowLooper.idleMainLooper();
        assertEquals("c1", V2TIMManager.getInstance().getLoginUser());

        UserManager.clearUserInfo(context);
        assertFalse(UserManager.isLogin());
        assertNull(UserManager.getUser(context));
        // After clearUserInfo, a fresh start must find no saved user and stay logged out.
        MyApplication.getInstance().onCreate();
        assertFalse(UserManager.isLogin());
    }
}
