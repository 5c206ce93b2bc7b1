package com.pelrinia.printer.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrinia.printer.util.retrofit.RetrofitHolder;

import printer.api.Printer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInPrinter;
import standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host of the app here (not app code): starts it under Robolectric the way a launcher does — the
 * manifest's Application, then its launcher activity — with the stand-in server and the stand-in
 * printer (-Dprinter, N20 by default; Bluetooth on and its permissions granted, announced when the
 * app scans). It follows the taps given in -Dtaps (comma-separated view texts or id names;
 * {@code name=text} types text into the text field whose id name or hint is name; {@code [back]} presses
 * the back key), prints each
 * screen's visible texts (activity, then its dialogs and popup windows) and the visible clickable
 * views that have no size, writes a PNG of each screen (screen-1.png, ... beside -Dpng, which gets
 * the last one) and at the end each page the printer received (page-1.png, ...).
 * Run: mvn -q test -Pstart [-Dtaps="Agree,Skip,Connect"] [-Dprinter=D80] [-Dpick=photo.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private StandInPrinter printer;
    private boolean announced;
    private int screens;
    private File dir;

    @Test
    public void start() throws Exception {
        // the app's server setting points at the stand-in server on this machine
        RetrofitHolder.INSTANCE.init(new StandInServer().start().getUrl());
        // as a user allows them: Bluetooth on, its permissions and location granted; the printer on
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printer = new StandInPrinter(System.getProperty("printer", "N20"), "00:11:22:33:44:55");
        printer.start();
        File last = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
        dir = last.getParentFile();

        launch();
        show();
        for (String tap : System.getProperty("taps", "").split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) continue;
            int eq = tap.indexOf('=');
            if (tap.equals("[back]")) {
                // the phone's back key, to the topmost window (its focused view, else its dialog or activity)
                System.out.println("> back");
                List<View> layers = layers();
                View window = layers.get(layers.size() - 1);
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (eq > 0) {
                EditText field = field(tap.substring(0, eq));
                if (field == null) {
                    System.out.println("no text field '" + tap.substring(0, eq) + "' on " + top().getClass().getSimpleName());
                    break;
                }
                System.out.println("> type " + tap);
                field.requestFocus();
                field.setText(tap.substring(eq + 1));
            } else {
                View view = find(tap);
                if (view == null) {
                    System.out.println("no view '" + tap + "' on " + top().getClass().getSimpleName());
                    break;
                }
                if (!view.isEnabled()) {
                    System.out.println("'" + tap + "' is disabled on " + top().getClass().getSimpleName());
                    break;
                }
                System.out.println("> tap " + tap + " (" + name(view) + ")");
                view.performClick();
            }
            settle();
            follow();
            show();
        }
        screenshot(last);
        pages();
        printer.stop();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The Application comes from the manifest; the activity is the manifest's launcher. */
    private void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Opens the activities the app started; closes finished ones, handing their result back, and resumes the one below. */
    private void follow() throws Exception {
        for (boolean moved = true; moved; ) {
            moved = false;
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() == null && System.getProperty("pick") != null) {
                // the system's picture picker: the user picks the file that -Dpick names
                System.out.println("> pick " + System.getProperty("pick"));
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(System.getProperty("pick")).getAbsoluteFile())));
                moved = true;
            } else if (next != null && next.getComponent() != null) {
                if (!top().isFinishing()) stack.get(stack.size() - 1).pause();
                open(next);
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity done = stack.get(i).get();
                if (!done.isFinishing() || stack.size() == 1) continue;
                ActivityController<? extends Activity> controller = stack.remove(i);
                if (i == stack.size()) {
                    controller.pause();
                    if (i > 0) {
                        try {
                            shadowOf(stack.get(i - 1).get()).receiveResult(done.getIntent(),
                                    shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started without asking for a result
                        }
                        stack.get(i - 1).resume();
                    }
                }
                controller.stop().destroy();
                moved = true;
            }
            if (moved) settle();
        }
    }

    /**
     * Runs the main looper as time passes, so that answers arriving on other threads (server,
     * printer) reach the screen; announces the printer while the app scans; waits while commands
     * keep arriving, and while the app prepares or sends a print (a job queued, being encoded or
     * sent, or its pages not yet done), up to two minutes.
     */
    private void settle() throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        long end = System.currentTimeMillis() + 1500, limit = end + 120000;
        int commands = printer.getCommands().size();
        while (System.currentTimeMillis() < end
                || (Printer.Companion.requireInstance().isPrinting() && System.currentTimeMillis() < limit)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (adapter.isDiscovering() && !announced) {
                printer.announce(RuntimeEnvironment.getApplication(), (short) -50);
                announced = true;
            } else if (!adapter.isDiscovering()) {
                announced = false;
            }
            Thread.sleep(20);
            if (printer.getCommands().size() != commands) {
                commands = printer.getCommands().size();
                end = Math.min(limit, System.currentTimeMillis() + 1000);
            }
        }
    }

    /** The windows of the top activity: its own, then its dialogs and popup windows, bottom to top. */
    private List<View> layers() throws Exception {
        Activity activity = top();
        List<View> out = new ArrayList<>();
        out.add(activity.getWindow().getDecorView());
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new ArrayList<>((List<?>) views.get(global))) {
            View view = (View) root;
            if (!out.contains(view) && view.getVisibility() == View.VISIBLE && activityOf(view.getContext()) == activity) out.add(view);
        }
        return out;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Prints the screen's texts and its clickable views that have no size, and writes its PNG. */
    private void show() throws Exception {
        System.out.println("== " + top().getClass().getName());
        List<View> layers = layers();
        Set<String> sizeless = new LinkedHashSet<>();
        for (int i = 0; i < layers.size(); i++) {
            if (i > 0) System.out.println("  -- window");
            for (String text : texts(layers.get(i))) System.out.println("  " + text);
            sizeless(layers.get(i), sizeless);
        }
        if (!sizeless.isEmpty()) System.out.println("  clickable with no size: " + String.join(", ", sizeless));
        screenshot(new File(dir, "screen-" + ++screens + ".png"));
    }

    /** Visible texts of a view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void sizeless(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable() && (view.getWidth() == 0 || view.getHeight() == 0)) out.add(name(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sizeless(group.getChildAt(i), out);
        }
    }

    private static String name(View view) {
        String id = idName(view);
        if (id != null) return id;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return "\"" + ((TextView) view).getText() + "\"";
        return view.getClass().getSimpleName();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) return null; // no id, or one made by code
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The view a user taps for [key]: on the topmost window, the one showing that text (or a text starting with that word) or having that id name. */
    private View find(String key) throws Exception {
        List<View> layers = layers();
        for (boolean exact : new boolean[]{true, false}) {
            for (int i = layers.size() - 1; i >= 0; i--) {
                View found = find(layers.get(i), key, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Searches the topmost views first; only views a user sees on the screen, and can tap (or their row), count. */
    public static View find(View view, String key, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), key, exact);
                if (found != null) return found;
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        boolean match = text != null && (exact ? key.equals(text) : text.startsWith(key + " "));
        if (!match && exact) match = key.equals(idName(view));
        if (!match || !view.getGlobalVisibleRect(new Rect())) return null;
        View clickable = view;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        return clickable.isClickable() ? clickable : null;
    }

    /** The shown text field whose id name or hint is [name], on the topmost window that has one. */
    private EditText field(String name) throws Exception {
        List<View> layers = layers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            for (View view : views(layers.get(i))) {
                if (view instanceof EditText && view.isShown() && view.getGlobalVisibleRect(new Rect())
                        && (name.equals(idName(view)) || name.contentEquals(((EditText) view).getHint() == null ? "" : ((EditText) view).getHint()))) {
                    return (EditText) view;
                }
            }
        }
        return null;
    }

    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(views(group.getChildAt(i)));
        }
        return out;
    }

    /** The activity's window with its dialogs and popup windows drawn over it where the window manager places them. */
    private void screenshot(File file) throws Exception {
        List<View> layers = layers();
        View root = layers.get(0);
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View layer : layers.subList(1, layers.size())) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) layer.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, layer.getWidth(), layer.getHeight(),
                    new Rect(0, 0, width, height), params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            layer.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }

    /** Each page the printer received, as a PNG; repeated copies of a page are counted. */
    private void pages() throws Exception {
        List<Bitmap> pages = new ArrayList<>(printer.getPages());
        int n = 0;
        for (int i = 0; i < pages.size(); ) {
            int copies = 1;
            while (i + copies < pages.size() && pages.get(i + copies).sameAs(pages.get(i))) copies++;
            File file = new File(dir, "page-" + ++n + ".png");
            printer.savePage(i, file);
            System.out.println("page written to " + file + ": " + pages.get(i).getWidth() + "x" + pages.get(i).getHeight()
                    + " dots, " + copies + (copies == 1 ? " copy" : " copies"));
            i += copies;
        }
        if (n == 0) System.out.println("no page printed");
    }
}
