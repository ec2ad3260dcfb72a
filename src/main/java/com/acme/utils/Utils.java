/*
 * Static helpers that give Unity code access to Android features through
 * UnityPlayer.currentActivity, so every method except GetID needs that activity to be set. They
 * check whether a package is installed and launch it, show a short toast, and share a file through
 * a chooser. They also write bytes into a folder under the public Pictures directory and ask the
 * media scanner to index the result, and read the app's identifier, name, asset folder size and
 * the device serial. Share, SaveImage and GetAssetsFilesCount print exceptions and swallow them
 * instead of passing them on.
 */
package com.acme.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.inappertising.ads.SDKManager;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rpg.survival.anime.R;

public class Utils {

    public static boolean IsPackageExists(String packageName) {
        boolean result = false;
        // A null or empty name returns false without querying the package manager.
        if(!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the next line means the package exists; the catch leaves result
                // false.
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return result;
    }

    public static void LaunchApplication(String packageName) {
        PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        // The launch intent is null when the package is absent or has no launchable activity, and
        // in that case nothing is started.
        if (launchIntent != null) {
            UnityPlayer.currentActivity.startActivity(launchIntent);
        }
    }
    public static void ToastCall(String message){
        Toast.makeText(UnityPlayer.currentActivity, message, Toast.LENGTH_SHORT).show();
    }
    public static int GetLaunchCount() {
        return SDKManager.getCountRunning(UnityPlayer.currentActivity);
    }
    public static void Share(String filename, String textBody, String filepath) {
        try {
            List<Intent> intents = new ArrayList<Intent>();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_SUBJECT, filename);
            share.putExtra(Intent.EXTRA_TEXT, textBody);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filepath)));
            intents.add(share);

            // The list holds one intent, so remove(0) makes it the chooser's target and leaves an
            // empty array for EXTRA_INITIAL_INTENTS.
            Intent chooser = Intent.createChooser(intents.remove(0), filename);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[] {}));
            UnityPlayer.currentActivity.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void SaveImage(byte[] bytes,String folder, String filename) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File folderFile = new File(path,folder);
        // The result of mkdirs is ignored; if the folder cannot be created, opening the stream
        // throws and the exception is caught below.
        folderFile.mkdirs();
        File file = new File(folderFile,filename);

        try {
            FileOutputStream os = new FileOutputStream(file);
            try {
                os.write(bytes);
            } finally {
                // Closing in finally releases the stream even when write throws; the scan then
                // does not run.
                os.close();
            }
            // The scan path is built from the same parts as the file, e.g. the Pictures directory
            // plus "/shots/a.png"; the completion listener does nothing.
            MediaScannerConnection.scanFile(UnityPlayer.currentActivity, new String[]{path + "/" + folder + "/" + filename}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static String GetApplicationIdentifer(){
        return UnityPlayer.currentActivity.getPackageName();
    }
    public static String GetApplicationName(){
        return UnityPlayer.currentActivity.getString(R.string.app_name);
    }
    public static int GetAssetsFilesCount(String folder){
        int size=0;
        try {
            // list returns the entry names in that asset folder; if it throws, size stays 0.
            size = UnityPlayer.currentActivity.getAssets().list(folder).length;
        }catch(Exception e){
            e.printStackTrace();
        }
        return size;
    }

    public static String GetID() {
        return Build.SERIAL;
    }
}
