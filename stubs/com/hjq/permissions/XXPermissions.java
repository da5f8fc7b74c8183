/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
 * permission checks and requests through Android's own runtime permission API.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
  private static final AtomicInteger REQUESTS = new AtomicInteger();

  private final Context context;
  private final List<String> permissions = new ArrayList<>();
  private IPermissionInterceptor interceptor = new IPermissionInterceptor() {};

  private XXPermissions(Context context) {
    this.context = context;
  }

  public static XXPermissions with(Context context) {
    return new XXPermissions(context);
  }

  public XXPermissions permission(String... names) {
    permissions.addAll(Arrays.asList(names));
    return this;
  }

  public XXPermissions permission(String[]... groups) {
    for (String[] group : groups) {
      permission(group);
    }
    return this;
  }

  public XXPermissions interceptor(IPermissionInterceptor interceptor) {
    this.interceptor = interceptor;
    return this;
  }

  /** Answers at once when all are granted, otherwise hands the rest to the interceptor. */
  public void request(OnPermissionCallback callback) {
    // XXPermissions, in debuggable builds, checks that each requested permission is declared in
    // the manifest and throws when one is not. This stub skips that check and goes straight to the
    // grant check.
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (!isGranted(context, permission)) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      callback.onGranted(new ArrayList<>(permissions), true);
    } else {
      interceptor.launchPermissionRequest((Activity) context, missing, callback);
    }
  }

  /** True when every permission is granted; all-files access is read from Environment. */
  public static boolean isGranted(Context context, String... names) {
    for (String name : names) {
      boolean granted;
      if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)
          && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        granted = Environment.isExternalStorageManager();
      } else {
        granted = ContextCompat.checkSelfPermission(context, belowR(name))
            == PackageManager.PERMISSION_GRANTED;
      }
      if (!granted) {
        return false;
      }
    }
    return true;
  }

  /** The permission that stands for name below Android 11, where all-files access is storage read. */
  private static String belowR(String name) {
    return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)
        ? Manifest.permission.READ_EXTERNAL_STORAGE : name;
  }

  /** Opens the system's details screen of this app, where its permissions are switched. */
  public static void startPermissionActivity(Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Asks the system and reports its answer: granted ones to onGranted, refused ones to onDenied.
   * All-files access has no prompt: its settings screen is opened and read again on return.
   */
  static void requestFromSystem(Activity activity, List<String> names, OnPermissionCallback callback) {
    String key = "xxpermissions#" + REQUESTS.incrementAndGet();
    ComponentActivity host = (ComponentActivity) activity;
    List<ActivityResultLauncher<?>> launcher = new ArrayList<>();
    if (names.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      ActivityResultLauncher<Intent> settings = host.getActivityResultRegistry().register(key,
          new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher.get(0).unregister();
            report(activity, names, callback);
          });
      launcher.add(settings);
      settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
          Uri.fromParts("package", activity.getPackageName(), null)));
      return;
    }
    ActivityResultLauncher<String[]> prompt = host.getActivityResultRegistry().register(key,
        new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
          launcher.get(0).unregister();
          report(activity, names, callback);
        });
    launcher.add(prompt);
    prompt.launch(names.stream().map(XXPermissions::belowR).toArray(String[]::new));
  }

  private static void report(Activity activity, List<String> names, OnPermissionCallback callback) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    boolean doNotAskAgain = false;
    for (String name : names) {
      if (isGranted(activity, name)) {
        granted.add(name);
      } else {
        denied.add(name);
        doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
      }
    }
    if (!granted.isEmpty()) {
      callback.onGranted(granted, denied.isEmpty());
    }
    if (!denied.isEmpty()) {
      callback.onDenied(denied, doNotAskAgain);
    }
  }
}
