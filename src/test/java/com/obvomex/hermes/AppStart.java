package com.obvomex.hermes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obvomex.hermes.stub.server.ApiServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. Launches the app as Android does, the manifest's Application and then
 * the launcher activity, follows it to MainActivity, prints the texts on the screen and saves it as
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + ApiServer.baseUrl());
        MainActivity main = startFromLauncher();
        waitUntil(() -> ApiServer.received().stream().anyMatch(r -> r.contains("home_module")) && texts().size() > 8);
        idleFor(1000);
        System.out.println("---- screen: " + main.getClass().getSimpleName() + " ----");
        for (String t : texts()) System.out.println(t);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- saved " + png.getAbsolutePath() + " ----");
    }
}
