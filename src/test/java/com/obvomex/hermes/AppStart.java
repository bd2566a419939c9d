package com.obvomex.hermes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obvomex.hermes.logic.login.GuideBannerActivity;
import com.obvomex.hermes.logic.login.SplashActivity;
import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Launches the app as Android does, the Application of the manifest and
 * then the launcher activity, agrees to the privacy dialog, walks the first-run guide to MainActivity, then prints
 * the texts on the screen and saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + ApiServer.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitUntil(() -> viewWithText("同意") != null);
        tapText("同意");
        Activity main = null;
        while (main == null) {
            Intent next = waitForNext();
            Activity shown = launch(next);
            if (shown instanceof GuideBannerActivity) {
                View tap = shown.findViewById(R.id.guide_click_layout);
                Intent out;
                while ((out = nextStarted()) == null) tap.performClick();
                shown = launch(out);
            }
            if (shown instanceof MainActivity) main = shown;
        }
        Activity shownMain = main;
        waitUntil(() -> texts().size() > 8 && ApiServer.received().stream().anyMatch(r -> r.contains("home_module")));
        idleFor(1000);
        System.out.println("---- screen: " + shownMain.getClass().getSimpleName() + " ----");
        for (String t : texts()) System.out.println(t);
        View root = shownMain.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- saved " + png.getAbsolutePath() + " ----");
    }

    private static Intent waitForNext() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }
}
