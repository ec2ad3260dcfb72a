/*
 * Checks the static Utils calls the game's scripts use, against a running game activity: package
 * lookup and launch, toasts, the start count, sharing and saving images, the app's identity and
 * counting asset files.
 */
package com.acme.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.acme.sdk.SdkConfig;
import com.acme.sdk.SdkProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import rpg.survival.anime.UnityPlayerActivity;

/** The utility calls of the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void tellsInstalledPackagesAndLaunchesThem() {
        assertTrue(Utils.IsPackageExists("rpg.survival.anime"));
        // SdkProxy.IsInstalled gives the same answers as Utils.IsPackageExists, for a present and
        // a missing package.
        assertTrue(new SdkProxy(new SdkConfig()).IsInstalled("rpg.survival.anime"));
        assertFalse(Utils.IsPackageExists("com.example.missing"));
        assertFalse(new SdkProxy(new SdkConfig()).IsInstalled("com.example.missing"));
        // An empty name is also not installed.
        assertFalse(Utils.IsPackageExists(""));

        Utils.LaunchApplication("rpg.survival.anime");
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Utils.LaunchApplication("com.example.missing");
        // A package that is not installed starts nothing and does not throw.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toastShowsTheMessage() {
        Utils.ToastCall("Saved!");
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchCountCountsTheStarts() {
        assertEquals(1, Utils.GetLaunchCount());
        activity.getApplication().onCreate();
        // Calling the application's onCreate again raises the count by one, so each application
        // start adds one.
        assertEquals(2, Utils.GetLaunchCount());
    }

    @Test
    public void shareOpensAChooserForTheImage() {
        Utils.Share("shot.jpg", "My hero", "/sdcard/shot.jpg");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("shot.jpg", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My hero", send.getStringExtra(Intent.EXTRA_TEXT));
        // The three arguments become the subject, the text and a file URI stream, in that order;
        // the type is always JPEG.
        assertEquals(Uri.fromFile(new File("/sdcard/shot.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveImageWritesToPicturesAndScansIt() throws Exception {
        byte[] bytes = {1, 2, 3};
        Utils.SaveImage(bytes, "Game", "shot.jpg");

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Game/shot.jpg");
        // The folder and file name go under the public Pictures directory.
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        // The same path is passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void identity() {
        // Build.SERIAL is a static final field, so Robolectric's reflection helper sets it; GetID
        // returns it unchanged.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "R58M1234");
        assertEquals("rpg.survival.anime", Utils.GetApplicationIdentifer());
        assertEquals("Game", Utils.GetApplicationName());
        assertEquals("R58M1234", Utils.GetID());
    }

    @Test
    public void countsAssetsAndZeroWhenTheFolderCannotBeListed() {
        // The host framework's images folder holds four files.
        assertEquals(4, Utils.GetAssetsFilesCount("images"));
        // A null folder gives 0 instead of an exception.
        assertEquals(0, Utils.GetAssetsFilesCount(null));
    }
}
