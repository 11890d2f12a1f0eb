/*
 * Wraps a NiftyDialogBuilder to show a list of strings as buttons in a dialog that closes on an
 * outside touch. Each constructor inflates the list layout, fills it through the inner adapter and
 * stores one of two listener kinds. Clicking an item reports it to whichever listeners are set,
 * then dismisses the dialog. The title setters return the builder for chaining, and show and
 * dismiss pass straight to the wrapped dialog.
 */
package com.peldevan.android.frame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.peldevan.android.frame.R;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;

import java.util.List;

public class ForItemDIalogBuilder {
	private Context mContext;
	private NiftyDialogBuilder dialogBuilder;
	private ListView listView;
	private View view;

	public interface OnDialogitemClickLisener {
		public void onItemClick(ForItemDIalogBuilder dialogbuilder, Object item);
	}

	public interface OnDialogitemClickLisener2 {
		public void onItemClick(ForItemDIalogBuilder dialogbuilder, Object item, int position);
	}
	/**
	 * Each constructor fills only one of these two listeners; the other stays null unless
	 * setOnitemClickLisener later sets the first one.
	 */
	private OnDialogitemClickLisener itemClicklisener;
	private OnDialogitemClickLisener2 itemClicklisener2;
	private String[] datas;

	public ForItemDIalogBuilder(Context context, List<String> datas, OnDialogitemClickLisener lisener) {
		mContext = context;
		dialogBuilder = new NiftyDialogBuilder(context);
		dialogBuilder.setNd_IsOnTouchOutside(true);
		view = LayoutInflater.from(context).inflate(R.layout.frame_yzypmj_dialog_item, null);
		listView = view.findViewById(R.id.dilog_item_listview);
		itemClicklisener = lisener;
		DialogItemAdapter adapter = new DialogItemAdapter(context, datas,
				R.layout.frame_yzypmj_dialog_listitem_item);
		listView.setAdapter(adapter);
		dialogBuilder.setND_AddCustomView(view);
		dialogBuilder.setND_NoBtn(true);
	}

	/**
	 * Same setup as the other constructor, but the listener also receives the clicked item's
	 * position in the list.
	 */
	public ForItemDIalogBuilder(Context context, List<String> datas, OnDialogitemClickLisener2 lisener) {
		mContext = context;
		dialogBuilder = new NiftyDialogBuilder(context);
		dialogBuilder.setNd_IsOnTouchOutside(true);
		view = LayoutInflater.from(context).inflate(R.layout.frame_yzypmj_dialog_item, null);
		listView = view.findViewById(R.id.dilog_item_listview);
		itemClicklisener2 = lisener;
		DialogItemAdapter adapter = new DialogItemAdapter(context, datas,
				R.layout.frame_yzypmj_dialog_listitem_item);
		listView.setAdapter(adapter);
		dialogBuilder.setND_AddCustomView(view);
		dialogBuilder.setND_NoBtn(true);
	}

	public ForItemDIalogBuilder setTitle(final String title) {
		dialogBuilder.setND_Title(title);
		return this;
	}

	public ForItemDIalogBuilder setTitleColor(final int resColor) {
		dialogBuilder.setND_TitleTextColor(resColor);
		return this;
	}

	public ForItemDIalogBuilder setTitleSize(int size) {
		dialogBuilder.setND_TitleTextSize(size);
		return this;
	}

	/**
	 * Replaces only the item-only listener; a position listener given to the constructor stays in
	 * place.
	 */
	public void setOnitemClickLisener(OnDialogitemClickLisener l) {
		this.itemClicklisener = l;
	}

	public void show() {
		dialogBuilder.show();
	}

	public void dismiss() {
		dialogBuilder.dismiss();
	}

	private class DialogItemAdapter extends CommonAdapter<String> {

		public DialogItemAdapter(Context context, List<String> mDatas, int itemLayoutId) {
			super(context, mDatas, itemLayoutId);
		}

		@Override
		public void convert(ViewHolder holder, final String item, final int positon) {
			holder.setButtonText(R.id.dialog_btn_item, item);
			holder.setOnClick(R.id.dialog_btn_item, new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Each listener is called before dismiss. When no listener is set, the click
					// does nothing and the dialog stays open.
					if (itemClicklisener != null) {
						itemClicklisener.onItemClick(ForItemDIalogBuilder.this, item);
						dismiss();
					}
					if (itemClicklisener2 != null) {
						itemClicklisener2.onItemClick(ForItemDIalogBuilder.this, item, positon);
						dismiss();
					}
				}
			});
		}
	}
}
