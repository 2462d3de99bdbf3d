/*
 * Builds one app screen under Robolectric, named by the "start.screen" system property, and saves
 * a picture of it. The value "keyboard" binds LatinIME to a text field through KeyboardHost and
 * uses its input view. Any other value starts an activity, then follows one hop to whatever that
 * activity started. The root view is then measured and laid out, its visible texts are printed
 * depth-first, and it is drawn into target/start-<screen>.png. If a class is not on the classpath,
 * load prints a note and the run returns before any image is written.
 */
package com.obdarel.eazytype.hindi.free;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric, which plays the host: it launches a screen (default: the
 * launcher) or binds the keyboard service to a text field, prints the texts on screen and writes
 * a PNG of it under target/. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    static final String SETUP = "com.obdarel.eazytype.hindi.free.setup.";

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("start.screen", "launcher");
        // A missing or empty property, or a value beginning with "$", is treated as no choice and
        // falls back to the launcher screen.
        if (screen.isEmpty() || screen.startsWith("$")) screen = "launcher";
        View root;
        if (screen.equals("keyboard")) {
            Class<?> ime = load("com.android.inputmethod.latin.LatinIME");
            // load has already printed why, so the method ends quietly and writes no PNG.
            if (ime == null) return;
            KeyboardHost host = new KeyboardHost((Class<? extends InputMethodService>) ime);
            root = host.inputView;
            // A height of 0 tells layout to measure the height UNSPECIFIED, so the keyboard view
            // takes its own natural height at the display's width.
            layout(root, root.getResources().getDisplayMetrics().widthPixels, 0);
            System.out.println("Field: " + host.field.getText());
        } else {
            // Names resolve in three ways: "launcher" becomes SETUP + "SetupBaseActivity", a name
            // containing a dot is used as a full class name, and a bare name gets the setup
            // package prefixed. For example, "AboutUsActivity" becomes SETUP + "AboutUsActivity".
            String name = screen.equals("launcher") ? SETUP + "SetupBaseActivity"
                    : screen.contains(".") ? screen : SETUP + screen;
            Class<?> cls = load(name);
            if (cls == null) return;
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
            // Runs work posted during setup, such as a redirecting startActivity, before
            // frontActivity peeks at the started intents.
            ShadowLooper.idleMainLooper();
            activity = KeyboardHost.frontActivity(activity);
            System.out.println("Front activity: " + activity.getClass().getName());
            root = activity.getWindow().getDecorView();
            // Activities get a fixed 1080x2160 exact size, unlike the keyboard, which keeps its
            // measured height.
            layout(root, 1080, 2160);
        }
        printTexts(root);
        // The raw property value goes into the file name. The target directory must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-" + screen + ".png");
        // createBitmap rejects a zero height, so an unmeasured or empty root still gets a
        // 1-pixel-high bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath());
    }

    /**
     * Returns null instead of throwing when the class is absent, so callers must check the result
     * before using it.
     */
    static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("The screen " + name + " is not built yet.");
            return null;
        }
    }

    /**
     * Width is always EXACTLY the given value, and the view is then laid out at its measured size
     * from the origin.
     */
    static void layout(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height == 0 ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    static void printTexts(View view) {
        // A view that is INVISIBLE or GONE stops the walk, so none of its children are printed
        // even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
