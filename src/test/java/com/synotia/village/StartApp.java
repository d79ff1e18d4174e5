package com.synotia.village;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.synotia.village.activity.SplashActivity;
import com.synotia.village.server.VillageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

/**
 * The README's start command: starts the stand-in server, launches the manifest's launcher activity
 * under Robolectric, follows it to the screen it opens, prints that screen and saves a screenshot.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> nextClass = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(nextClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static Activity show(Activity shown, String path) throws IOException {
        File png = new File(path);
        Screens.screenshot(shown, png);
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        for (String text : Screens.texts(shown.getWindow().getDecorView())) System.out.println("  " + text);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        return shown;
    }

    @Test
    public void start() throws Exception {
        VillageServer server = VillageServer.start(0);
        System.setProperty("village.api_zhidian", server.baseUrl());
        System.setProperty("village.face_api", server.baseUrl());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity shown = show(follow(splash), "target/screenshot.png");
            View experience = shown.findViewById(R.id.btn_experience);
            if (experience != null) {
                // the guide: its last page's button leads on to the login screen
                experience.performClick();
                show(follow(shown), "target/screenshot-after-guide.png");
            }
        } finally {
            server.stop();
        }
    }
}
