/*
 * Binds each managed goods item with name, sales, price, market price and logo, plus a shelf
 * toggle button. The button's text and the code it reports depend on is_shelves: "0" shows the
 * put-on-shelf text and reports 0, any other value shows the take-off-shelf text and reports 1.
 * The item itself, not its position, goes to the host callback.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.GoodsManageInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FTextView;

import java.util.List;

public class GoodsMangeAdapter extends CommonAdapter<GoodsManageInfo> {

    public GoodsMangeAdapter(Context context, List<GoodsManageInfo> mDatas, int
            itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }


    @Override
    public void convert(ViewHolder holder, final GoodsManageInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name , item.getProduct_name());
        holder.setTextViewText(R.id.tv_sales_amount , "销量" + item.getSales_amount());
        // The goods price gets a yuan prefix, e.g. 9.9 reads "¥ 9.9"; the market price gets a
        // label prefix.
        holder.setTextViewText(R.id.tv_goods_price , "¥ " +  item.getGoods_price());
        holder.setTextViewText(R.id.tv_market_price , "门市价：" + item.getMarket_price());
        // An empty logo uses the bundled default goods image.
        if (item.getLogo().equals("")) {
            holder.setImageByResource(R.id.imgv_head, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.imgv_head, item.getLogo());
        }

        FTextView ftvShelves = holder.getView(R.id.ftv_shelves);
        if(item.getIs_shelves().equals("0")){
            ftvShelves.setText("上架");
        }else{
            ftvShelves.setText("下架");
        }
        ftvShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_shelves is read again when tapped, so the reported code follows the item's
                // value at that moment, not at bind time.
                if(item.getIs_shelves().equals("0")){
                    adapterCallback.adapterInfotoActiity(item , 0);
                }else{
                    adapterCallback.adapterInfotoActiity(item , 1);
                }
            }
        });
    }
}
