/*
 * Receives the single outcome of a handled permission request result.
 */
package com.zenvotro.moviestv.ui.base.permissions;

public interface PermissionCallback {
	public void onPermissionsGranted();

	public void onPermissionRationale();

	public void onPermissionDeniedForever();
}
