package com.zenvotro.moviestv.ui.base.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Fragment counterpart of PermissionActivity, with the same request code 200 and callback rules,
 * plus a view cache read from the root that getView() returns.
 */
public class PermissionFragment extends Fragment {

	// Request code of the permission requests answered here
	private final int requestCode = 200;
	private HashMap viewCache;
	private PermissionCallback permissionCallback;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkParameterIsNotNull(permissions, "permissions");
		Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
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
					Intrinsics.throwNpe();
				}
				permissionCallback.onPermissionsGranted();
			} else {
				// Only one callback fires: onPermissionDeniedForever for the first denied
				// permission that the rationale check returns false for, otherwise onPermissionRationale.
				Iterator iterator = permissionsDenied.iterator();
				while (iterator.hasNext()) {
					if (!shouldShowRequestPermissionRationale((String) iterator.next())) {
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
			View root = getView();
			if (root == null) return null;
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views are dropped after super.onDestroyView(), so they are not returned later.
		clearViewCache();
	}
}
