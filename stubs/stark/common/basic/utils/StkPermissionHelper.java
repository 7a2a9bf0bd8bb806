// Stand-in for the stark basic library's permission helper (not served by any registry): checks
// real Android permissions and requests missing ones from the top activity; the callback's
// onGranted runs only once all of them are granted. "stark.permission.*" names stand for the
// media permissions of the running Android version.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class StkPermissionHelper {
    public static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private static final AtomicInteger sNextKey = new AtomicInteger();

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    private final String[] mPermissions;
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        mPermissions = permissions;
        mManageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions, false);
    }

    /**
     * All-files access (Android 11+), or read/write of external storage before.
     */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE}, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    public static boolean hasGrantMediaAudioPermission() {
        return isGranted(toAndroid(new String[]{ACCESS_AUDIO}));
    }

    /**
     * Whether what "stark.permission.ACCESS_IMAGE_VIDEO" asks for is granted.
     */
    public static boolean hasGrantMediaVideoPermission() {
        return isGranted(toAndroid(new String[]{ACCESS_IMAGE_VIDEO}));
    }

    /**
     * Why the permissions are needed; shown when they are refused.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        String key = "stk_permission_" + sNextKey.incrementAndGet();
        if (mManageStorage) {
            if (Environment.isExternalStorageManager()) {
                mCallback.onGranted();
                return;
            }
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    onResult(Environment.isExternalStorageManager());
                });
            launcher[0].launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        String[] permissions = toAndroid(mPermissions);
        if (isGranted(permissions)) {
            mCallback.onGranted();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                launcher[0].unregister();
                onResult(isGranted(permissions));
            });
        launcher[0].launch(permissions);
    }

    private void onResult(boolean granted) {
        if (granted) {
            mCallback.onGranted();
        } else if (!TextUtils.isEmpty(mDesc)) {
            ToastUtils.showShort(mDesc);
        }
    }

    private static boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the stark names to Android permissions and drops WRITE_EXTERNAL_STORAGE from Android 11
     * on, where it grants nothing.
     */
    private static String[] toAndroid(String[] permissions) {
        boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_AUDIO.equals(permission)) {
                list.add(tiramisu ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                if (tiramisu) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (!Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }
}
