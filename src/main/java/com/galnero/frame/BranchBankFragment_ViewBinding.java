/*
 * Connects BranchBankFragment's three view fields to views found by id in the inflated layout and
 * later clears them; ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package com.galnero.frame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnero.jianyuefumer.R;
import com.galnero.views.ClearEdText;

public class BranchBankFragment_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; setting it to null marks the binding as cleared.
	 */
	private BranchBankFragment target;

	@UiThread
	public BranchBankFragment_ViewBinding(BranchBankFragment target, View source) {
		this.target = target;

		// The descriptive string names the field in the failure raised when the view is missing or
		// of another type.
		target.etBankName = Utils.findRequiredViewAsType(source, R.id.branch_bank_etBankName, "field 'etBankName'", ClearEdText.class);
		target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
		target.swipeToLoad = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoad'", SwipeToLoadLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BranchBankFragment target = this.target;
		// A second unbind fails here instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etBankName = null;
		target.swipeTarget = null;
		target.swipeToLoad = null;
	}
}
