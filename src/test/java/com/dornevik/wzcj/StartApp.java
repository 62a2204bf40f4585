/*
 * Walks the app from the splash screen to the main screen against the local test server, printing
 * each step and writing PNG pictures of four screens. The splash agreement is accepted,
 * registration is awaited through Const.currentToken, and the main screen is built from the intent
 * the splash started. The Skins, Collect and Mine tabs are then visited in turn. Native graphics
 * mode makes the drawn views produce real pixels for the pictures.
 */
package com.dornevik.wzcj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dornevik.wzcj.activities.SplashActivity;
import com.dornevik.wzcj.constants.Const;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): the app in its host, Robolectric, against
 * the backend stand-in, from the launcher to the main screen, with a picture of each screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    /**
     * Output folder for the pictures, relative to the working directory and created when the run
     * starts.
     */
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        say("backend stand-in listening on " + server.baseUrl() + " (okgo.host)");
        ActivityController<SplashActivity> splash = startSplash();
        say("SplashActivity started on a phone; the agreement popup shows");
        PopupWindow agreement = field(splash.get(), "agreementPopup");
        save(splash.get(), agreement, "1-splash-agreement.png");
        click(field(agreement, "agreeButton"));
        say("agreed; registering the device (cmd 101)");
        await("registration", () -> Const.currentToken != null);
        say("registered: uid " + Const.currentUser.getUid() + ", invite code " + Const.currentUser.getIcode());
        Intent next = awaitStarted(splash.get());
        say("splash ad played; opening " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView skins = main.findViewById(R.id.cardRecycler);
        // The first main-screen picture should show the first game's skins, so this waits until
        // the adapter has items.
        await("the first game's skins (cmd 401)",
                () -> skins.getAdapter() != null && skins.getAdapter().getItemCount() > 0);
        idle(500);
        say("main screen, Skins tab: " + skins.getAdapter().getItemCount() + " skins of game "
                + Const.gameList.get(0).getTitle());
        save(main, null, "2-main-skins.png");
        tab(main, 0);
        await("the Collect tab", () -> main.findViewById(R.id.collect_box) != null);
        idle(500);
        say("Collect tab");
        save(main, null, "3-main-collect.png");
        tab(main, 2);
        say("Mine tab");
        save(main, null, "4-main-mine.png");
        say("pictures in " + dir.getAbsolutePath());
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }

    /**
     * Draws the decor view onto a 720 by 1280 ARGB_8888 bitmap. When a popup is given, the screen
     * is first darkened with black at alpha 120 of 255, about 47 percent, and the popup's content
     * view is drawn on top at full size. The result is written as a PNG into dir.
     */
    private void save(Activity activity, PopupWindow popup, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 720;
        int h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas, w, h);
        if (popup != null) {
            canvas.drawARGB(120, 0, 0, 0);
            draw(popup.getContentView(), canvas, w, h);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("saved " + file.getPath());
    }

    /**
     * Exact measure specs and a layout at 0,0 give the view a w by h size even when it is not
     * attached to a window. jumpDrawablesToCurrentState then settles drawable transitions before
     * drawing.
     */
    private static void draw(View view, Canvas canvas, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.jumpDrawablesToCurrentState();
        view.draw(canvas);
    }
}
