/*
 * Robolectric tests that drive the screens as a user would: they find a view by its visible text,
 * click it, read the intent the shadow activity records, and start the next screen from that
 * intent. ActivityStart's fields and Constant.stickerlist are static, so each test that depends on
 * them sets or clears them first. The sticker tests talk real HTTP to a local server on the port
 * named by the sticker.port property and poll the main looper until the answer arrives.
 */
package com.taltenia.on.vivo.camera.shotonvivo;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;
import com.taltenia.on.vivo.camera.shotonvivo.activity.*;
import com.taltenia.on.vivo.camera.shotonvivo.model.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stickerserver.StickerServer;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * If sticker.port is not set, Integer.getInteger returns null and unboxing it fails while the
     * class initializes.
     */
    private static final int port = Integer.getInteger("sticker.port");

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so listeners are set and the
        // window is shown before the test acts.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // An intent without an explicit component makes getComponent null, so this throws instead
        // of comparing.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is case-insensitive containment of the view's text, and only the first match is
        // clicked, so the word should be unique on screen.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static <T extends Activity> T open(String button, Class<T> screen) {
        // Each call starts a fresh home screen; the recorded intent is then reused so its extras
        // reach the new screen.
        ActivityStart home = start(ActivityStart.class, null);
        tap(home, button);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertOpens(screen, intent);
        return start(screen, intent);
    }

    private static void tapRow(Activity screen, int row) {
        // Fires the list's item listener as a tap would; every list screen is expected to finish
        // after it.
        shadowOf((ListView) screen.findViewById(R.id.listView)).performItemClick(row);
        assertTrue(screen.isFinishing());
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of 50 ms, about 20 seconds, each running queued main-looper tasks so
        // HTTP callbacks land; a timeout returns quietly and leaves the failure to the caller's
        // assertions.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void homeShowsTheBannerAndCloseHidesIt() {
        ActivityStart home = start(ActivityStart.class, null);
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.llbanner)).getChildCount());
        tap(home, "Close");
        // INVISIBLE, not GONE, so the banner area keeps its space.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.Rlbanner).getVisibility());
    }

    @Test
    public void cameraPhotoOpensTheEditor() {
        ActivityStart home = start(ActivityStart.class, null);
        tap(home, "Camera");
        ShadowActivity shadow = shadowOf(home);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an empty Intent; the editor's Uri must still come from
        // EXTRA_OUTPUT.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent editor = shadow.getNextStartedActivity();
        assertOpens(ActivityImageEditor.class, editor);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString(), editor.getStringExtra("imageUri"));
    }

    @Test
    public void galleryAsksForStorageThenOpensThePickedPhoto() {
        ActivityStart home = start(ActivityStart.class, null);
        ShadowActivity shadow = shadowOf(home);
        tap(home, "Gallery");
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // Clearing recorded starts here and below makes each later lookup see only what the next
        // step started.
        shadow.clearNextStartedActivities();
        shadowOf(home.getApplication()).grantPermissions(asked);
        // The permission callback is replayed by hand with request code 1001 after the grant.
        home.onRequestPermissionsResult(1001, asked, new int[]{PERMISSION_GRANTED});
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(1005, chooser.requestCode);
        shadow.clearNextStartedActivities();
        // A result without a data Uri only shows a toast and starts nothing.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals("try to different image", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), shadow.getNextStartedActivity().getStringExtra("imageUri"));
    }

    @Test
    public void stampScreensSetTheirValues() {
        tapRow(open("Device name", ActivityNameList.class), 2);
        assertEquals("Vivo V11", ActivityStart.devicename);

        tapRow(open("Logo", ActivityiconPhone.class), 4);
        assertEquals(4, ActivityStart.type);
        assertEquals("Logo Selected", ShadowToast.getTextOfLatestToast());

        Activityname name = open("Your name", Activityname.class);
        // Done with an empty field is refused and the screen stays open; once text is set, Done
        // stores it and finishes.
        tap(name, "Done");
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.edtname)).setText("Asha");
        tap(name, "Done");
        assertEquals("Asha", ActivityStart.textname);
        assertTrue(name.isFinishing());

        // ActivitySetting reuses the list screen; position 2 gives BOTTOM|LEFT in the editor's
        // corners table.
        tapRow(open("Advanced", ActivitySetting.class), 2);
        assertEquals(2, ActivityStart.position);
    }

    @Test
    public void editorStampsThePhotoTakesAStickerAndSaves() {
        // Set before the editor starts, because the editor reads them only in onCreate.
        ActivityStart.type = 3;
        ActivityStart.devicename = "Vivo Y17";
        ActivityStart.textname = "Ravi";
        ActivityStart.position = 1;
        // A 40 by 30 image is inserted into the shadow MediaStore, and its Uri string becomes the
        // imageUri extra.
        String photo = MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "photo", null);
        ActivityImageEditor editor = start(ActivityImageEditor.class, new Intent().putExtra("imageUri", photo));
        assertNotNull(((ImageView) editor.findViewById(R.id.imgphoto)).getDrawable());
        assertEquals(R.drawable.lg_logo, shadowOf(((ImageView) editor.findViewById(R.id.imglogo)).getDrawable()).getCreatedFromResId());
        assertEquals("Vivo Y17", ((TextView) editor.findViewById(R.id.txtdevice)).getText().toString());
        assertEquals("Ravi", ((TextView) editor.findViewById(R.id.txtname)).getText().toString());
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) editor.findViewById(R.id.llstamp).getLayoutParams()).gravity);

        tap(editor, "Sticker");
        ShadowActivity shadow = shadowOf(editor);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertOpens(ActivityStickerCategory.class, picker);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("stickerurl", "http://127.0.0.1:1/1.png"));
        // Only the added child is checked, not its picture, so the sticker URL need not be served;
        // frame's child count rises to 3.
        assertEquals(3, ((ViewGroup) editor.findViewById(R.id.frame)).getChildCount());

        tap(editor, "Save");
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stickerCategoriesBecomeTabsAndATappedStickerGoesBack() throws Exception {
        Constant.stickerlist.clear();
        // The served folder is expected to hold exactly two category subfolders, Hearts and Stars,
        // listed in sorted order.
        HttpServer server = StickerServer.start(port, new File("stubs/stickers"));
        ActivityStickerCategory picker = start(ActivityStickerCategory.class, null);
        TabLayout tabs = picker.findViewById(R.id.tabs);
        // Tabs appear only once the HTTP answer is posted back to the main looper.
        idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Hearts", tabs.getTabAt(0).getText());
        assertEquals("Stars", tabs.getTabAt(1).getText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView thumbnail = (ImageView) tabs.getTabAt(1).getCustomView();
        // Fragment 0 is the Hearts page, so its grid should hold Hearts' two stickers.
        GridView grid = (GridView) picker.getSupportFragmentManager().getFragments().get(0).getView();
        idleUntil(() -> thumbnail.getDrawable() != null && grid.getChildCount() == 2);
        assertNotNull(thumbnail.getDrawable());
        // The second cell is Hearts/2.png, whose URL StickerServer builds from the request's Host
        // header, port included.
        grid.getChildAt(1).performClick();
        server.stop(0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("http://127.0.0.1:" + port + "/Hearts/2.png", shadowOf(picker).getResultIntent().getStringExtra("stickerurl"));
        assertTrue(picker.isFinishing());

        // With the list not cleared and the server stopped, a new picker still shows both tabs
        // from Constant.stickerlist.
        TabLayout kept = start(ActivityStickerCategory.class, null).findViewById(R.id.tabs);
        assertEquals(2, kept.getTabCount());
    }

    /**
     * With the list cleared, a failed download must close the picker's loading dialog and leave no
     * tabs.
     */
    private static void assertFailureClosesThePopup() throws Exception {
        Constant.stickerlist.clear();
        ActivityStickerCategory picker = start(ActivityStickerCategory.class, null);
        Dialog popup = ShadowDialog.getLatestDialog();
        idleUntil(() -> !popup.isShowing());
        assertFalse(popup.isShowing());
        assertEquals(0, ((TabLayout) picker.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void failedStickerDownloadClosesThePopup() throws Exception {
        // Runs first with no server started by this test, then with a server that answers 500.
        assertFailureClosesThePopup();
        HttpServer errorPage = HttpServer.create(new InetSocketAddress(port), 0);
        // Length 0 tells HttpServer to send the body chunked, so any length may follow.
        errorPage.createContext("/", x -> { x.sendResponseHeaders(500, 0); x.getResponseBody().write("Down".getBytes()); x.close(); });
        errorPage.start();
        assertFailureClosesThePopup();
        errorPage.stop(0);
    }
}
