/*
 * Connects an IncomeManageAty instance to its inflated layout through ButterKnife's Finder. bind
 * looks up each view by resource id, casts it to the type of the matching target field and stores
 * it. For the three relaly headers and the fbtn_tixian button it also installs a debouncing click
 * listener that forwards to target.btnClick. unbind clears every field that bind assigned, so bind
 * must run before the activity reads these fields, and unbind pairs with it at teardown. The
 * quoted field names in the description strings appear only in the exceptions Finder raises when a
 * lookup or cast fails.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * The type parameter lets one binder serve IncomeManageAty or any subclass, since every assignment
 * writes a field declared on IncomeManageAty and every forwarded click calls its btnClick.
 */
public class IncomeManageAty$$ViewBinder<T extends IncomeManageAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each listener is attached right after its cast
        // while the variable still holds the view just found. Moving a setOnClickListener call
        // below the next lookup would attach it to the wrong view.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source. A
        // layout without img_arrow_1 therefore fails here, with the quoted field name in the
        // message, rather than later with a NullPointerException.
        view = finder.findRequiredView(source, R.id.img_arrow_1, "field 'imgArrow1'");
        // castView casts to the field's declared type, ImageView here; a view of another class
        // under this id makes the cast fail with the same description.
        target.imgArrow1 = finder.castView(view, R.id.img_arrow_1, "field 'imgArrow1'");
        // The description names both the field and btnClick because this one view feeds the
        // relaly1 field and also the click handler.
        view = finder.findRequiredView(source, R.id.relaly_1, "field 'relaly1' and method 'btnClick'");
        target.relaly1 = finder.castView(view, R.id.relaly_1, "field 'relaly1'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable step posted by the previous click. A rapid double tap on a header therefore
        // toggles its panel once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                // p0 is the clicked view, so btnClick can tell the four click sources apart by
                // getId.
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linerly_1, "field 'linerly1'");
        target.linerly1 = finder.castView(view, R.id.linerly_1, "field 'linerly1'");
        view = finder.findRequiredView(source, R.id.img_arrow_2, "field 'imgArrow2'");
        target.imgArrow2 = finder.castView(view, R.id.img_arrow_2, "field 'imgArrow2'");
        view = finder.findRequiredView(source, R.id.relaly_2, "field 'relaly2' and method 'btnClick'");
        target.relaly2 = finder.castView(view, R.id.relaly_2, "field 'relaly2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linerly_2, "field 'linerly2'");
        target.linerly2 = finder.castView(view, R.id.linerly_2, "field 'linerly2'");
        view = finder.findRequiredView(source, R.id.img_arrow_3, "field 'imgArrow3'");
        target.imgArrow3 = finder.castView(view, R.id.img_arrow_3, "field 'imgArrow3'");
        view = finder.findRequiredView(source, R.id.relaly_3, "field 'relaly3' and method 'btnClick'");
        target.relaly3 = finder.castView(view, R.id.relaly_3, "field 'relaly3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linerly_3, "field 'linerly3'");
        target.linerly3 = finder.castView(view, R.id.linerly_3, "field 'linerly3'");
        // The text fields from here on get no listeners; the activity's onSuccess fills them with
        // income figures.
        view = finder.findRequiredView(source, R.id.tv_zongshouru_1, "field 'tvZongshouru1'");
        target.tvZongshouru1 = finder.castView(view, R.id.tv_zongshouru_1, "field 'tvZongshouru1'");
        view = finder.findRequiredView(source, R.id.tv_good_xiaoliang_1, "field 'tvGoodXiaoliang1'");
        target.tvGoodXiaoliang1 = finder.castView(view, R.id.tv_good_xiaoliang_1, "field 'tvGoodXiaoliang1'");
        view = finder.findRequiredView(source, R.id.tv_good_shouru_1, "field 'tvGoodShouru1'");
        target.tvGoodShouru1 = finder.castView(view, R.id.tv_good_shouru_1, "field 'tvGoodShouru1'");
        view = finder.findRequiredView(source, R.id.tv_take_xiaoliang_1, "field 'tvTakeXiaoliang1'");
        target.tvTakeXiaoliang1 = finder.castView(view, R.id.tv_take_xiaoliang_1, "field 'tvTakeXiaoliang1'");
        view = finder.findRequiredView(source, R.id.tv_take_shouru_1, "field 'tvTakeShouru1'");
        target.tvTakeShouru1 = finder.castView(view, R.id.tv_take_shouru_1, "field 'tvTakeShouru1'");
        view = finder.findRequiredView(source, R.id.tv_zongshouru_2, "field 'tvZongshouru2'");
        target.tvZongshouru2 = finder.castView(view, R.id.tv_zongshouru_2, "field 'tvZongshouru2'");
        view = finder.findRequiredView(source, R.id.tv_good_xiaoliang_2, "field 'tvGoodXiaoliang2'");
        target.tvGoodXiaoliang2 = finder.castView(view, R.id.tv_good_xiaoliang_2, "field 'tvGoodXiaoliang2'");
        view = finder.findRequiredView(source, R.id.tv_good_shouru_2, "field 'tvGoodShouru2'");
        target.tvGoodShouru2 = finder.castView(view, R.id.tv_good_shouru_2, "field 'tvGoodShouru2'");
        view = finder.findRequiredView(source, R.id.tv_take_xiaoliang_2, "field 'tvTakeXiaoliang2'");
        target.tvTakeXiaoliang2 = finder.castView(view, R.id.tv_take_xiaoliang_2, "field 'tvTakeXiaoliang2'");
        view = finder.findRequiredView(source, R.id.tv_take_shouru_2, "field 'tvTakeShouru2'");
        target.tvTakeShouru2 = finder.castView(view, R.id.tv_take_shouru_2, "field 'tvTakeShouru2'");
        view = finder.findRequiredView(source, R.id.tv_zongshouru_3, "field 'tvZongshouru3'");
        target.tvZongshouru3 = finder.castView(view, R.id.tv_zongshouru_3, "field 'tvZongshouru3'");
        view = finder.findRequiredView(source, R.id.tv_good_xiaoliang_3, "field 'tvGoodXiaoliang3'");
        target.tvGoodXiaoliang3 = finder.castView(view, R.id.tv_good_xiaoliang_3, "field 'tvGoodXiaoliang3'");
        view = finder.findRequiredView(source, R.id.tv_good_shouru_3, "field 'tvGoodShouru3'");
        target.tvGoodShouru3 = finder.castView(view, R.id.tv_good_shouru_3, "field 'tvGoodShouru3'");
        view = finder.findRequiredView(source, R.id.tv_take_xiaoliang_3, "field 'tvTakeXiaoliang3'");
        target.tvTakeXiaoliang3 = finder.castView(view, R.id.tv_take_xiaoliang_3, "field 'tvTakeXiaoliang3'");
        view = finder.findRequiredView(source, R.id.tv_take_shouru_3, "field 'tvTakeShouru3'");
        target.tvTakeShouru3 = finder.castView(view, R.id.tv_take_shouru_3, "field 'tvTakeShouru3'");
        // The tv_buy fields are looked up after all three tv_take groups rather than inside each
        // numbered group; lookup order only decides which missing id is reported first.
        view = finder.findRequiredView(source, R.id.tv_buy_xiaoliang_1, "field 'tvBuyXiaoliang1'");
        target.tvBuyXiaoliang1 = finder.castView(view, R.id.tv_buy_xiaoliang_1, "field 'tvBuyXiaoliang1'");
        view = finder.findRequiredView(source, R.id.tv_buy_shouru_1, "field 'tvBuyShouru1'");
        target.tvBuyShouru1 = finder.castView(view, R.id.tv_buy_shouru_1, "field 'tvBuyShouru1'");
        view = finder.findRequiredView(source, R.id.tv_buy_xiaoliang_2, "field 'tvBuyXiaoliang2'");
        target.tvBuyXiaoliang2 = finder.castView(view, R.id.tv_buy_xiaoliang_2, "field 'tvBuyXiaoliang2'");
        view = finder.findRequiredView(source, R.id.tv_buy_shouru_2, "field 'tvBuyShouru2'");
        target.tvBuyShouru2 = finder.castView(view, R.id.tv_buy_shouru_2, "field 'tvBuyShouru2'");
        view = finder.findRequiredView(source, R.id.tv_buy_xiaoliang_3, "field 'tvBuyXiaoliang3'");
        target.tvBuyXiaoliang3 = finder.castView(view, R.id.tv_buy_xiaoliang_3, "field 'tvBuyXiaoliang3'");
        view = finder.findRequiredView(source, R.id.tv_buy_shouru_3, "field 'tvBuyShouru3'");
        target.tvBuyShouru3 = finder.castView(view, R.id.tv_buy_shouru_3, "field 'tvBuyShouru3'");
        // fbtn_tixian shares btnClick with the headers; the activity's switch ignores this click
        // until its income data has been parsed.
        view = finder.findRequiredView(source, R.id.fbtn_tixian, "field 'fbtnTixian' and method 'btnClick'");
        target.fbtnTixian = finder.castView(view, R.id.fbtn_tixian, "field 'fbtnTixian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0
            ) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Only the 31 field references are cleared; the click listeners set in bind stay on the views
     * themselves. After this call any read of these fields in the activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.imgArrow1 = null;
        target.relaly1 = null;
        target.linerly1 = null;
        target.imgArrow2 = null;
        target.relaly2 = null;
        target.linerly2 = null;
        target.imgArrow3 = null;
        target.relaly3 = null;
        target.linerly3 = null;
        target.tvZongshouru1 = null;
        target.tvGoodXiaoliang1 = null;
        target.tvGoodShouru1 = null;
        target.tvTakeXiaoliang1 = null;
        target.tvTakeShouru1 = null;
        target.tvZongshouru2 = null;
        target.tvGoodXiaoliang2 = null;
        target.tvGoodShouru2 = null;
        target.tvTakeXiaoliang2 = null;
        target.tvTakeShouru2 = null;
        target.tvZongshouru3 = null;
        target.tvGoodXiaoliang3 = null;
        target.tvGoodShouru3 = null;
        target.tvTakeXiaoliang3 = null;
        target.tvTakeShouru3 = null;
        target.tvBuyXiaoliang1 = null;
        target.tvBuyShouru1 = null;
        target.tvBuyXiaoliang2 = null;
        target.tvBuyShouru2 = null;
        target.tvBuyXiaoliang3 = null;
        target.tvBuyShouru3 = null;
        target.fbtnTixian = null;
    }
}
