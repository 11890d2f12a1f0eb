/*
 * Shows and edits the signed-in member's profile: avatar, nickname, sex, birthday, city, phone,
 * email and address count. Loading and each change go through Member calls whose replies come back
 * to onSuccess, keyed by a what code: 0 base data, 1 avatar, 2 sex, 3 region list, 4 city, 5
 * birthday. btnClick sends each row tap to a dialog, picker, crop flow or another screen, and
 * relies on initData having created member, the crop parameters and the region picker. The region
 * list is fetched on the first city tap, flattened by initAddress into parallel nested lists, and
 * reused for later picks.
 */
package com.ixvonor.niubai.ui.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.crop.BitmapUtil;
import com.peldevan.android.frame.crop.CropHelper;
import com.peldevan.android.frame.crop.CropParams;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.domain.City;
import com.ixvonor.niubai.domain.County;
import com.ixvonor.niubai.domain.Province;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BasePhotoAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description   个人资料
 */
public class MineDataAty extends BasePhotoAty{
    /**
     * These view fields are set by the ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.data_tv_sex)
    TextView tvSex;
    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;
    @Bind(R.id.mine_tv_date)
    TextView tvDate;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_address_num)
    TextView tvAddressNum;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    /**
     * False until the first onResume ends, so the first resume skips the fetch that requestData
     * makes; each later resume, such as a return from a screen opened in btnClick, reloads base
     * data with what code 0.
     */
    private boolean isResueme;
    private Member member;
    /**
     * The most recently uploaded avatar file; only this last one is deleted in finish.
     */
    private File file;
    private ImageLoaderHelper imageLoader;
    private CropParams mCropParams;
    private DatePickerDialog dialog;
    private OptionsPickerView pvOptions;
    /**
     * The index chosen here plus one is the sex code sent to the server, and onSuccess maps code 1
     * back to sexs[0] and any code other than 0 or 1 to sexs[1].
     */
    String[] sexs={"男","女"};
    /**
     * Time in milliseconds of the last birthday confirm; it starts at 0, so the first confirm is
     * always sent.
     */
    private long time;
    private ArrayList<Province> proinceItems;
    String provinceId;
    String cityId;
    String countyId;
    /**
     * Parallel to proinceItems: cityItems.get(p) holds province p's cities and
     * districtItems.get(p).get(c) holds city c's counties. Both stay empty until initAddress fills
     * them, and the ll_city branch uses the empty size to decide whether to fetch.
     */
    private ArrayList<ArrayList<City>> cityItems=new ArrayList <>();
    private ArrayList<ArrayList<ArrayList<County>>> districtItems=new ArrayList <>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("个人资料");
        // The date dialog is built once here and reused on every tap of the birthday row.
        initPicker();
    }

    private void initPicker() {
        // The dialog opens on today's date.
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        dialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth){

            }
        },year,month,day);
        // The negative button adds no work; the dialog just closes.
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DecimalFormat df=new DecimalFormat("00");
                // The date is read straight from the dialog's picker, since the date-set listener
                // above does nothing.
                int year=MineDataAty.this.dialog.getDatePicker().getYear();
                int monthOfYear=MineDataAty.this.dialog.getDatePicker().getMonth();
                int dayOfMonth=MineDataAty.this.dialog.getDatePicker().getDayOfMonth();
                // getMonth is zero-based and DecimalFormat("00") pads to two digits, so 5 March
                // 1990 (month 2) becomes 1990-03-05.
                tvDate.setText(year+"-" + df.format((monthOfYear+1)) + "-" + df.format(dayOfMonth));
                String d=tvDate.getText().toString();
                long t=System.currentTimeMillis();
                // ignore repeated confirms within one second
                if (t-time>1000) {
                    member.modifyBirthday(UserManger.getM_id(MineDataAty.this),d,MineDataAty.this,5);
                }
                // time is updated even when the request is skipped, so the one-second window
                // restarts at each confirm: confirms at 0, 900 and 1800 ms send only the first.
                time=t;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_aty;
    }
    @Override
    public void initData() {
        // member is created here and used by onResume, requestData and the edit branches, so those
        // need initData to have run first.
        member=new Member();
        imageLoader=ImageLoaderHelper.getImageLoaderHelper();
        mCropParams = new CropParams(this);
        // Both sides come from the same dimension, so the cropped avatar is square, in pixels.
        mCropParams.outputX =(int) getResources().getDimension( R.dimen.x200);
        mCropParams.outputY=(int) getResources().getDimension( R.dimen.x200);
        pvOptions=new OptionsPickerView(this);
        pvOptions.setTitle("选择区域");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Any exception in these lookups ends the handler with a toast, and no request is
                // sent.
                try {
                    // The three indices select from the parallel lists built by initAddress; a
                    // null proinceItems or an index out of range throws and is caught below.
                    provinceId=proinceItems.get(options1).getRegion_id();
                    cityId=cityItems.get(options1).get(option2).getRegion_id();
                    countyId=districtItems.get(options1).get(option2).get(options3).getRegion_id();
                    // Only the city name is shown, although the county id is sent as well.
                    tvCity.setText(cityItems.get(options1).get(option2).getPickerViewText());
                    showLoadingDialog();
                    // The request uses a new Member rather than the field, and replies with what
                    // code 4.
                    Member member=new Member();
                    member.modifyPreCity(UserManger.getM_id(mContext),provinceId,cityId,countyId,MineDataAty.this,4);
                } catch (Exception e) {
                    showToast("设置失败");
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isResueme) {
            // getUserInfo(this).getM_id() reads the same member id that the edit calls get from
            // getM_id.
            member.baseData(UserManger.getUserInfo(this).getM_id(),this,0);
        }
        isResueme=true;
    }

    @Override
    public void requestData() {
        // Shows the loading state before the base-data request with what code 0, whose reply fills
        // the views in onSuccess.
        showLoadingContent();
        member.baseData(UserManger.getUserInfo(this).getM_id(),this,0);
    }

    @Override
    @OnClick({R.id.linerly_head,R.id.data_linerly_name,R.id.data_linerly_sex,R.id.linerly_date,R.id.ll_city,R.id.linerly_address,R.id.data_linerly_phone,R.id.data_linerly_email})
    public void btnClick(View view) {
        // The base class's btnClick runs first for every tap; ids that match no case below do
        // nothing more here.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_head:{//设置头像
                // The cached crop file at the current uri is cleared and the uri refreshed before
                // a source is chosen, so the new pick is not written over the old output.
                CropHelper.clearCachedCropFile(mCropParams.uri);
                mCropParams.refreshUri();
                FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
                builder.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack(){
                    @Override
                    public void dialogBtnOnClick() {
                        // Both sources set enable and compress before the intent is built, so the
                        // gallery result (127) and camera result (128) are cropped and compressed
                        // the same way.
                        mCropParams.enable = true;
                        mCropParams.compress = true;
                        Intent intent = CropHelper.buildGalleryIntent(mCropParams);
                        startActivityForResult(intent, 127);
                    }
                }).setFBFirstBtnText("相册")
                        .setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack(){
                            @Override
                            public void dialogBtnOnClick() {
                                mCropParams.enable = true;
                                mCropParams.compress = true;
                                Intent intent = CropHelper.buildCameraIntent(mCropParams);
                                startActivityForResult(intent, 128);
                            }
                        }).setFBLastBtnText("拍照");
                builder.show();
            }break;
            case R.id.data_linerly_name:{//填写姓名
               startActivity(EditNameAty.class,null);
            }break;
            case R.id.data_linerly_sex:{//设置性别
                new AlertDialog.Builder(this)
                        .setTitle("性别")
                        .setItems(sexs, new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvSex.setText(sexs[which]);
                                // Choosing sexs[0] (index 0) sends "1" with what code 2; the label
                                // is set before the reply arrives.
                                member.modifySex(UserManger.getM_id(getContext()),""+(which+1),MineDataAty.this,2);
                            }
                        }).show();

            }break;
            case R.id.linerly_date:
                dialog.show();
                break;

            case R.id.ll_city:
                // The first tap loads the region list with what code 3, and onSuccess then builds
                // the lists and opens the picker; later taps open the picker straight away.
                if (cityItems.size()==0) {
                    showLoadingDialog();
                    new Address().getThreeLibrary(3,this);
                }else{
                    pvOptions.show();
                }
                break;
            case R.id.linerly_address: {//收获地址
                startActivity(AddressAty.class, null);
            } break;

            case R.id.data_linerly_phone:{//手机号码
                Bundle bundle = new Bundle();
                // The current account is passed under the key "phone" to the phone-change screen.
                bundle.putString("phone",UserManger.getUserInfo(this).getAccount());
                startActivity(ModifyPhoneOneAty.class,bundle);
            }break;
            case R.id.data_linerly_email:{//邮箱
                startActivity(EditEmailAty.class,null);
            }break;
        }
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // The cropped image is shown at once, then uploaded with what code 1; file is kept so
        // finish can delete it.
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this,uri));
        file = new File(uri.getPath());
        showLoadingDialog();
        member.modifyHeadPic(UserManger.getM_id(this),file,this,1);
    }

    @Override
    public void onCompressed(Uri uri) {
        // Does the same as onPhotoCropped for the compressed image, so either route shows, uploads
        // and keeps the file.
        imgvHead.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this,uri));
        file = new File(uri.getPath());
        showLoadingDialog();
        member.modifyHeadPic(UserManger.getM_id(this),file,this,1);
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:{
                // Sex code "0" shows the unset label; "1" and any other value pick the two labels
                // in sexs.
                UserInfo info=AppJsonUtil.getObject(result,UserInfo.class);
                if(!Toolkit.isEmpty(info.getM_head_pic())){
                    imageLoader.setUrlImage(info.getM_head_pic(),imgvHead);
                }
                tvName.setText(info.getM_nickname());//昵称
                if(info.getM_sex().equals("0")){//性别
                    tvSex.setText("未设置");
                }else if(info.getM_sex().equals("1")){
                    tvSex.setText("男");
                } else{
                    tvSex.setText("女");
                }
                // A birthday of "0" means unset; any other value is treated as a timestamp and
                // shown as yyyy-MM-dd.
                if(!info.getM_birthday().equals("0")){
                    tvDate.setText(DateTool.timestampToStrTime(info.getM_birthday(),"yyyy-MM-dd"));//生日
                }else{
                    tvDate.setText("未设置");
                }
                if(!info.getM_city().equals("")){
                    tvCity.setText(info.getM_city());//城市
                }else{
                    tvCity.setText("未设置");
                }
                // The stored ids are replaced by the server's values, so they are what the next
                // city pick overwrites.
                provinceId=info.getM_province();
                cityId=info.getM_city();
                countyId=info.getM_county();
                tvPhone.setText(info.getAccount());
                tvEmail.setText(info.getM_email());
                tvAddressNum.setText(info.getAddress_num());
            }break;
            case 3:{
                try {
                    // The region tree is read from the "data" field of the reply; on a
                    // JSONException it is only printed, and the picker is not built or shown.
                    proinceItems= (ArrayList <Province>) JSON.parseArray(new JSONObject(result).getString("data"), Province.class);
                    initAddress();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 4:{
                showToast("设置成功");
            }
            break;
            case 5:{//修改生日
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
            }
            break;
        }
        // super.onSuccess runs after every case, including codes 1 and 2, which have no branch
        // here.
        super.onSuccess(result, what);
    }

    private void initAddress() {
        // Each province gives one entry to both cityItems and districtItems, so all three lists
        // share indices; a list of 2 provinces, the first with 3 cities, gives
        // cityItems.get(0).size() of 3.
        for (int i = 0; i < proinceItems.size(); i++) {
            ArrayList<City> city_temp=new ArrayList <>();
            List<City >  cityList= proinceItems.get(i).getCity();
            ArrayList<ArrayList<County>> temp=new ArrayList <>();
            for (int j = 0; j < cityList.size(); j++) {
                city_temp.add(cityList.get(j));
                ArrayList<County> distric=new ArrayList <>();
                List<County> districtModelList= cityList.get(j).getCounty();
                for (int z = 0; z < districtModelList.size(); z++) {
                    distric.add(districtModelList.get(z));
                }
                temp.add(distric);
            }
            cityItems.add(city_temp);
            districtItems.add(temp);
        }
        // Provinces, cities and counties are handed to the picker, with linkage on. setCyclic(false, …)
        // stops the wheels from wrapping around.
        pvOptions.setPicker(proinceItems, cityItems, districtItems,true);
        pvOptions.setCyclic(false, false,false);
        // The picker opens as soon as the lists are ready, so the tap that started the load ends
        // with it shown.
        pvOptions.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Only the last uploaded avatar file is deleted, after super.finish.
        if (file!=null) {
            file.delete();
        }
    }
}
