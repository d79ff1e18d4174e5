/*
 * Checks where the launcher sends the user by building the splash screen under Robolectric and
 * reading the activity it starts. The one test changes SPUtils between its checks, so its four
 * checks depend on their order: each stored value is added on top of the ones before it, and the
 * routes go guide, then login, then login again, then ad.
 */
package com.synotia.village.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.synotia.village.activity.AdDisplayActivity;
import com.synotia.village.activity.GuideActivity;
import com.synotia.village.activity.LoginActivity;
import com.synotia.village.activity.SplashActivity;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher routes a first launch to the guide, a stored login to the ad, else to the login. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Each call builds a fresh splash through setup(), which creates, starts and resumes it, then
     * reads the first intent it queued. If the splash started nothing, next is null and the call
     * throws.
     */
    private static String routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void j1StartRoutes() {
        assertEquals(GuideActivity.class.getName(), routeFromSplash());

        // Once the first-launch flag is false the guide is skipped, and with no stored login the
        // route is the login screen.
        SPUtils.putBoolean("is_first_launch", false);
        assertEquals(LoginActivity.class.getName(), routeFromSplash());

        SPUtils.putBoolean("is_login_status", true);
        assertEquals("the flag alone is no login", LoginActivity.class.getName(), routeFromSplash());
        // A saved LoginBean with a token and a user id, parsed by Gson, is what turns the route to
        // the ad screen after the flag alone did not.
        SPUtils.saveLoginBean(new Gson().fromJson("{\"token\":{\"accessToken\":\"t1\"},\"user\":{\"id\":\"7\"}}", LoginBean.class));
        assertEquals(AdDisplayActivity.class.getName(), routeFromSplash());
    }
}
