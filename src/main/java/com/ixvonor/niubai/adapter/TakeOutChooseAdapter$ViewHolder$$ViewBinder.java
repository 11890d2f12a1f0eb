/*
 * Connects each view of a TakeOutChooseAdapter row to its ViewHolder field, and later disconnects
 * them. bind finds every view by id in the source through the Finder, casts it to the field's
 * declared type and stores it. unbind sets the same twelve fields back to null. The ViewHolder
 * constructor calls ButterKnife.bind, which leads here, so each field is set before getView uses
 * the holder.
 */
package com.ixvonor.niubai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.R;

import com.ixvonor.niubai.view.CircleSelectNumberBtn;

/**
 * The type bound T lets this binder serve the holder or a subclass of it. Only fields declared on
 * TakeOutChooseAdapter.ViewHolder are touched.
 */
public class TakeOutChooseAdapter$ViewHolder$$ViewBinder<T extends TakeOutChooseAdapter.ViewHolder> implements
		ButterKnife.ViewBinder<T> {

	/**
	 * Runs once for each inflated row. If any id is missing from the row, the lookup stops the
	 * binding with an exception that names the field.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the row layout lacks the id. Unqualified R here is the
		// imported cn.sharesdk.R, matching the @Bind on mTitle. Every other field names
		// com.ixvonor.niubai.ui.R explicitly.
		View view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
		// Each pair first finds the view, then casts it. castView reports a wrong view type with
		// the field name instead of a bare ClassCastException.
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.li, "field 'mLi'");
		target.mLi = (LinearLayout) finder.castView(view, com.ixvonor.niubai.ui.R.id.li, "field 'mLi'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.iv_take_out, "field 'mIvTakeOut'");
		target.mIvTakeOut = (ImageView) finder.castView(view, com.ixvonor.niubai.ui.R.id.iv_take_out, "field 'mIvTakeOut'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_name, "field 'mTvName'");
		target.mTvName = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_name, "field 'mTvName'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_message, "field 'mTvMessage'");
		target.mTvMessage = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_message, "field 'mTvMessage'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_sell_number, "field 'mTvSellNumber'");
		target.mTvSellNumber = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_sell_number, "field 'mTvSellNumber'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_price, "field 'mTvPrice'");
		target.mTvPrice = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_price, "field 'mTvPrice'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_old_price, "field 'mTvOldPrice'");
		target.mTvOldPrice = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_old_price, "field 'mTvOldPrice'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.btn_number, "field 'mBtnNumber'");
		target.mBtnNumber = (CircleSelectNumberBtn) finder.castView(view, com.ixvonor.niubai.ui.R.id.btn_number, "field 'mBtnNumber'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.rl_tip, "field 'mRlTip'");
		target.mRlTip = (RelativeLayout) finder.castView(view, com.ixvonor.niubai.ui.R.id.rl_tip, "field 'mRlTip'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.rl_take_out, "field 'mTakeOut'");
		target.mTakeOut = (RelativeLayout) finder.castView(view, com.ixvonor.niubai.ui.R.id.rl_take_out, "field 'mTakeOut'");
		view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.v_divier, "field 'mVDivier'");
		// mVDivier is declared as a plain View, so the found view is stored without a cast.
		target.mVDivier = view;
	}

	/**
	 * Clears every field set in bind, so the holder no longer references the row's views.
	 */
	@Override
	public void unbind(T target) {
		target.mTitle = null;
		target.mLi = null;
		target.mIvTakeOut = null;
		target.mTvName = null;
		target.mTvMessage = null;
		target.mTvSellNumber = null;
		target.mTvPrice = null;
		target.mTvOldPrice = null;
		target.mBtnNumber = null;
		target.mRlTip = null;
		target.mTakeOut = null;
		target.mVDivier = null;
	}
}
