package com.zenvotro.moviestv.ui.base.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.h;
import android.util.Log;
import android.view.View;

import b.c.a.e;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Fragment counterpart of PermissionActivity, with the same request code 200 and callback rules,
 * plus a view cache read from the root that o() returns.
 */
public class PermissionFragment extends h {

	// Request code of the permission requests answered here
	private final int requestCode = 200;
	private HashMap viewCache;
	private PermissionCallback permissionCallback;

	@Override
	public void a(int requestCode, String[] permissions, int[] grantResults) {
		e.b(permissions, "permissions");
		e.b(grantResults, "grantResults");
		Log.d("LIBRARY", "onRequestPermissionsResult");
		// Other request codes are ignored.
		if (requestCode != this.requestCode) {
			return;
		}
		// An empty grantResults array leaves this at 1 and reports all granted.
		int verifyPermissions = 1;
		LinkedList permissionsDenied = new LinkedList();
		int len = grantResults.length;
		for (int i = 0; i < len; i++) {
			if (grantResults.length <= 0 || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				permissionsDenied.add(permissions[i]);
				verifyPermissions = 0;
			}
		}
		if (this.permissionCallback != null) {
			if (verifyPermissions != 0) {
				PermissionCallback permissionCallback = this.permissionCallback;
				if (permissionCallback == null) {
					e.a();
				}
				permissionCallback.onPermissionsGranted();
			} else {
				// Only one callback fires: onPermissionDeniedForever for the first denied
				// permission that a(...) returns false for, otherwise onPermissionRationale.
				Iterator iterator = permissionsDenied.iterator();
				while (iterator.hasNext()) {
					if (!a((String) iterator.next())) {
						PermissionCallback permissionCallback2 = this.permissionCallback;
						if (permissionCallback2 == null) {
							e.a();
						}
						permissionCallback2.onPermissionDeniedForever();
						return;
					}
				}
				PermissionCallback permissionCallback3 = this.permissionCallback;
				if (permissionCallback3 == null) {
					e.a();
				}
				permissionCallback3.onPermissionRationale();
			}
		}
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	public View findViewCached(int id) {
		if (this.viewCache == null)
			this.viewCache = new HashMap();
		// A stored null reads as a miss, so an id that is not found is searched again. A null root
		// caches nothing.
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = o();
			if (root == null) return null;
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);
		b(false);
	}

	@Override
	public void t() {
		super.t();
		// Cached views are dropped after super.t(), so they are not returned later.
		clearViewCache();
	}
}
