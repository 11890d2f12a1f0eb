/*
 * Binds each bank card entry to a list row: the bank icon loaded from its URL, the bank name, and
 * a masked number that shows only the card's last four characters after 尾号.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.BankInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankListAdapter extends CommonAdapter<BankInfo> {
    private ImageLoaderHelper imageLoader;

    public BankListAdapter(Context context, List<BankInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
        imageLoader = ImageLoaderHelper.getImageLoaderHelper();
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_icon, item.getBank_icon());
        holder.setTextViewText(R.id.tv_bank_name, item.getBank_name());
        // Keeps the final four characters of the card number, so 12345678 gives 尾号5678; the card
        // number must be at least four characters long.
        holder.setTextViewText(R.id.tv_bank_num, "尾号" + item.getCard_number().substring(item.getCard_number().length() - 4, item.getCard_number().length()));
    }

}
