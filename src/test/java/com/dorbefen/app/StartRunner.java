package com.dorbefen.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbefen.app.ui.activity.MainActivity;
import com.dorbefen.app.ui.activity.StartActivity;
import com.dorbefen.server.FakeBackend;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;

/**
 * The README's start command (mvn -Pstart test): starts the backend replacement, launches the
 * manifest's launcher activity, runs the main looper through the splash into MainActivity, and
 * writes each screen that opens as target/screens/NN-Name.png, printing its name and visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner extends AppTest {
    private int screens;

    @Test
    public void start() throws Exception {
        // The splash at 80, logging in; then, the login answered, 0.3 s to 100 and MainActivity.
        StartActivity splash = launch();
        idleFor(3100);
        show(splash);
        waitForRequests();
        idleFor(400);
        MainActivity main = nextActivity(MainActivity.class);
        // Its tabs' first requests answered, and a second for the balance to tick to its value.
        waitForRequests();
        idleFor(1000);
        show(main);
        FakeBackend.User user = backend.userByToken(AppConstants.userInfo.getToken());
        System.out.println("backend: user " + user.userId + " has " + user.coin + " coins");
    }

    /** Draws the activity's window into target/screens and prints its name and visible texts. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " (" + file + ")");
        for (String text : texts) {
            System.out.println("    " + text);
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof TickerView ? ((TickerView) view).getText() : null;
        if (text != null && text.toString().trim().length() > 0) {
            texts.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
