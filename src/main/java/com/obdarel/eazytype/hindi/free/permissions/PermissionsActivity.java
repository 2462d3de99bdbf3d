/*
 * Runs one runtime-permission request, hands the result to a shared PermissionResultHandler and
 * then closes itself. requestCode doubles as a flag, with -1 meaning no request is in flight. It
 * is saved across recreation so that onResume does not ask a second time.
 */
package com.obdarel.eazytype.hindi.free.permissions;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import permission.PermissionResultHandler;

public final class PermissionsActivity extends Activity {
  public int requestCode = -1;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestCode = savedInstanceState != null
        ? savedInstanceState.getInt("request_code", -1) : -1;
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    // Clearing the field marks the request as done. The handler below gets the requestCode
    // parameter, which shadows this field.
    this.requestCode = -1;
    PermissionResultHandler handler;
    // Creates the shared handler lazily under the class lock, so concurrent callers end up with
    // one instance.
    synchronized (PermissionResultHandler.class) {
      if (PermissionResultHandler.instance == null) {
        PermissionResultHandler.instance = new PermissionResultHandler(0);
      }
      handler = PermissionResultHandler.instance;
    }
    handler.handle(grantResults, requestCode);
    finish();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The launching intent must carry extras with a permissions array and an int code. The code is
    // stored in the field in the same expression that passes it on.
    if (requestCode == -1) {
      BaseBundle args = getIntent().getExtras();
      ActivityCompat.requestPermissions(this,
          args.getStringArray("requested_permissions"),
          requestCode = args.getInt("request_code"));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("request_code", requestCode);
  }
}
