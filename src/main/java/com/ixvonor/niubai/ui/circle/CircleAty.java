/*
 * Circle home page. It hosts CircleFgt in framely_content and offers a search menu item that opens
 * a dialog asking for a circle number. A non-empty number is looked up with findCircles under code
 * 0. onSuccess reads circles_id from the reply and opens CircleDetailsAty with isAdd "0", where
 * ChatAty passes "1". requestData is empty, so nothing is loaded when the screen opens.
 */
package com.ixvonor.niubai.ui.circle;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * 圈子首页面
 */
public class CircleAty extends BaseAty {
	private Circles circles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle("圈子");
		addFragment(CircleFgt.class, "1");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_search, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == R.id.menu_search) {

			// The dialog and its EditText are created for each search tap. The confirm callback
			// reads the text only when it is pressed.
			final NiftyDialogBuilder dialog = new NiftyDialogBuilder(this);
			dialog.setND_Title("提示");
			dialog.setND_AddCustomView(R.layout.input_layout);
			final EditText editInput = (EditText) dialog
					.findViewById(R.id.edit_input);
			dialog.setND_ConfirmBtnClick(new NiftyDialogBuilder.DialogBtnCallBack() {

				@Override
				public void dialogBtnOnClick() {
					String circles_sn = editInput.getText().toString();
					if (Toolkit.isEmpty(circles_sn)) {
						showToast("请先填写圈子Id");
					} else {
						showLoadingDialog();
						// circles is created in initData, which must have run before this callback
						// can use it.
						circles.findCircles(circles_sn, CircleAty.this, 0);
					}
				}
			});
			dialog.show();
		}
		// The super call runs for every item, including the search item after its dialog is shown.
		return super.onOptionsItemSelected(item);
	}


	@Override
	public int getLayoutId() {
		return R.layout.mine_circle_aty;
	}

	@Override
	public int getFragmentContainerId() {
		return R.id.framely_content;
	}

	@Override
	public void initData() {
		circles = new Circles();
	}

	@Override
	public void requestData() {

	}

	@Override
	public void onSuccess(String result, int what) {
		// Every success is handled the same way, whatever the code. findCircles is the only
		// request made here.
		String circles_id = AppJsonUtil.getString(result, "circles_id");
		Bundle bundle = new Bundle();
		bundle.putString("circles_id", circles_id);
		bundle.putString("isAdd", "0");
		startActivity(CircleDetailsAty.class, bundle);
		super.onSuccess(result, what);
	}
}
