package com.zenvotro.moviestv.ui.base;

import android.view.View;

import com.zenvotro.moviestv.ui.base.permissions.PermissionFragment;

import java.util.HashMap;

public class BaseFragment extends PermissionFragment {

	private HashMap viewCache4;

	private View rootView;

	protected final View getRootView() {
		return this.rootView;
	}

	@Override
	public void clearViewCache() {
		if (this.viewCache4 != null) {
			this.viewCache4.clear();
		}
	}

	protected final void setRootView(View view) {
		this.rootView = view;
	}

	@Override
	public View findViewCached(int id) {

		if (this.viewCache4 == null)
			this.viewCache4 = new HashMap();

		View view = (View) this.viewCache4.get(id);
		// While getView() returns null, nothing is cached, so a later call can still find the view once
		// a root exists.
		if (view == null) {
			View root = getView();
			if (root == null) return null;
			view = root.findViewById(id);
			this.viewCache4.put(id, view);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views are dropped here, so later lookups search the root again.
		clearViewCache();
	}
}
