/*
 * Activity base that turns a permission result for request code 200 into at most one
 * PermissionCallback event: granted, rationale or denied forever. It also gives subclasses a view
 * cache keyed by id. Results with any other request code go only to the superclass. When no
 * callback is set, a result is still examined but nothing is reported.
 */
package com.zenvotro.moviestv.ui.base.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class PermissionActivity extends AppCompatActivity {

	private HashMap viewCache;

	/**
	 * Caches each lookup by id. A null result is stored but searched again next time, because get
	 * returns null.
	 */
	public View findViewCached(int id) {
		if (this.viewCache == null)
			this.viewCache = new HashMap();

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	// Request code of the permission requests answered here
	private final int requestCode = 200;
	private PermissionCallback permissionCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkParameterIsNotNull(permissions, "permissions");
		Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != this.requestCode) {
			return;
		}

		// Stays 1 only if every result is granted; an empty grantResults array also counts as all
		// granted.
		int verifyPermissions = 1;
		LinkedList permissionsDenied = new LinkedList();

		int len = grantResults.length;
		for (int i = 0; i < len; i++) {
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				// permissions[i] pairs with grantResults[i], so both arrays are read in the same
				// order.
				permissionsDenied.add(permissions[i]);
				verifyPermissions = 0;
			}
		}

		if (this.permissionCallback != null) {
			// Example: results [granted, granted] call onPermissionsGranted, while [granted,
			// denied] go on to the rationale checks below.
			if (verifyPermissions != 0) {
				PermissionCallback permissionCallback = this.permissionCallback;
				if (permissionCallback == null) {
					Intrinsics.throwNpe();
				}
				permissionCallback.onPermissionsGranted();
			} else {
				// The first denied permission for which the rationale check is false ends the check with
				// onPermissionDeniedForever. If there is none, onPermissionRationale is reported
				// once.
				Iterator iterator = permissionsDenied.iterator();
				while (iterator.hasNext()) {
					String perm = (String) iterator.next();
					// shouldShowRequestPermissionRationale returns false once the user has chosen
					// not to be asked again.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
						PermissionCallback permissionCallback2 = this.permissionCallback;
						if (permissionCallback2 == null) {
							Intrinsics.throwNpe();
						}
						permissionCallback2.onPermissionDeniedForever();
						return;
					}
				}
				PermissionCallback permissionCallback3 = this.permissionCallback;
				if (permissionCallback3 == null) {
					Intrinsics.throwNpe();
				}
				permissionCallback3.onPermissionRationale();
			}
		}
	}
}
