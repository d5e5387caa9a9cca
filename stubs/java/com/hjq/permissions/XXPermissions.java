// Stand-in for XXPermissions (com.hjq.permissions, not served): asks for the missing permissions through the
// activity's permission API (ActivityCompat.requestPermissions, via the activity's result registry) and, once
// answered, reports by checkSelfPermission: onGranted with the granted ones (all = nothing denied), onDenied
// with the denied ones (never = the system will not ask again).
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    /** The request code of startPermissionActivity, which callers check in onActivityResult. */
    public static final int REQUEST_CODE = 1025;
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) if (!permissions.contains(name)) permissions.add(name);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = activity(context);
        List<String> missing = denied(context, permissions);
        if (missing.isEmpty() || !(activity instanceof ComponentActivity)) {
            report(activity, callback, missing, false);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    report(activity, callback, denied(activity, permissions), true);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void report(Activity activity, OnPermissionCallback callback, List<String> denied, boolean asked) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            if (asked) for (String p : denied) never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        return denied(context, Arrays.asList(names)).isEmpty();
    }

    /** Opens the system page where the user grants them by hand (for result, code 1025, from an activity). */
    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent = settings(context, names);
        Activity activity = activity(context);
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The same page, for result to a fragment. */
    public static void startPermissionActivity(Fragment fragment, List<String> names) {
        fragment.startActivityForResult(settings(fragment.requireContext(), names), REQUEST_CODE);
    }

    private static Intent settings(Context context, List<String> names) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        return Build.VERSION.SDK_INT >= 30 && names.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    private static List<String> denied(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) if (!granted(context, name)) denied.add(name);
        return denied;
    }

    /**
     * checkSelfPermission decides; from Android 11 all-files access (MANAGE_EXTERNAL_STORAGE) covers reading and
     * writing shared storage, so there it stands for the two storage permissions.
     */
    private static boolean granted(Context context, String name) {
        if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) return true;
        return Build.VERSION.SDK_INT >= 30
                && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(name) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(name))
                && granted(context, Permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
