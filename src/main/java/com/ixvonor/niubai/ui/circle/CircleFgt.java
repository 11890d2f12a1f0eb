/*
 * Shows the signed-in user's circles in four groups (own, joined, recommended, interest), each
 * drawn into a fixed number of MyCircleImageView slots. Views are bound in onCreateView, initData
 * creates the request helper and slot lists, and onActivityCreated fills those lists, so initData
 * must run before onActivityCreated. requestData and later onResume calls fetch the full list with
 * request code 0. onSuccess stores it in circlesList and fills or hides the slots by list size.
 * btnClick reads back from that stored list by slot index to open chat or detail screens, while
 * search (code 3) and interest refresh (code 5) come back through the same onSuccess.
 */
package com.ixvonor.niubai.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.ListUtils;
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.domain.CircleInfo;
import com.ixvonor.niubai.domain.CirclesList;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.MyCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleFgt extends BaseFgt {

    @Bind(R.id.mine_circle_imgv_1)
    MyCircleImageView mineCircleImgv1;
    @Bind(R.id.mine_circle_imgv_2)
    MyCircleImageView mineCircleImgv2;
    @Bind(R.id.imgv_join_cirile_1)
    MyCircleImageView imgvJoinCirile1;
    @Bind(R.id.imgv_join_cirile_2)
    MyCircleImageView imgvJoinCirile2;
    @Bind(R.id.recommend_circle_imgv_1)
    MyCircleImageView recommendCircleImgv1;
    @Bind(R.id.recommend_circle_imgv_2)
    MyCircleImageView recommendCircleImgv2;
    @Bind(R.id.recommend_circle_imgv_3)
    MyCircleImageView recommendCircleImgv3;
    @Bind(R.id.interest_imgv_1)
    MyCircleImageView interestImgv1;
    @Bind(R.id.interest_imgv_2)
    MyCircleImageView interestImgv2;
    @Bind(R.id.interest_imgv_3)
    MyCircleImageView interestImgv3;
    @Bind(R.id.recommend_linerly)
    LinearLayout recommendLinerly;
    @Bind(R.id.relatly_title)
    RelativeLayout relayTitle;
    /**
     * Request helper; every call passes this fragment as the callback, with code 0 for the full
     * list, 3 for a search and 5 for an interest refresh, all of which arrive in onSuccess.
     */
    private Circles circles;
    /**
     * Last full list from a code 0 response, null until the first one succeeds; click handlers and
     * the interest refresh read slot data from it.
     */
    private CirclesList circlesList;
    /**
     * Slot views grouped by section in on-screen order, created in initData and filled in
     * onActivityCreated.
     */
    private List<MyCircleImageView> my_circles_imgvs;
    private List<MyCircleImageView> join_circles_imgvs;
    private List<MyCircleImageView> recommend_circles_imgvs;
    private List<MyCircleImageView> interest_circles_imgvs;
    /**
     * Shared loader that puts portrait URLs into the circle slots.
     */
    private ImageLoaderHelper imageLoader;
    /**
     * Read only once, in onActivityCreated, so onComeIn has to set it before that call for the
     * title bar to be hidden.
     */
    private String type ="0";//为"1"时隐藏标题栏

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The second own-circle slot starts without a caption; onSuccess turns the caption on only
        // when the user owns two or more circles.
        mineCircleImgv2.setTextIsShow(false);
        if (type.equals("1")){
            relayTitle.setVisibility(View.GONE);
        }
        my_circles_imgvs.add(mineCircleImgv1);
        my_circles_imgvs.add(mineCircleImgv2);
        join_circles_imgvs.add(imgvJoinCirile1);
        join_circles_imgvs.add(imgvJoinCirile2);
        recommend_circles_imgvs.add(recommendCircleImgv1);
        recommend_circles_imgvs.add(recommendCircleImgv2);
        recommend_circles_imgvs.add(recommendCircleImgv3);
        interest_circles_imgvs.add(interestImgv1);
        interest_circles_imgvs.add(interestImgv2);
        interest_circles_imgvs.add(interestImgv3);
    }

    @Override
    public void onComeIn(Object data) {
        super.onComeIn(data);
        if (data != null) {
            type = (String) data;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.circle_fgt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        circles = new Circles();
        my_circles_imgvs = new ArrayList<>();
        join_circles_imgvs = new ArrayList<>();
        recommend_circles_imgvs = new ArrayList<>();
        interest_circles_imgvs = new ArrayList<>();
        imageLoader = ImageLoaderHelper.getImageLoaderHelper();
    }

    @Override
    public void initListener() {

    }

    /**
     * Becomes true after the first code 0 response, so later resumes refetch without the full
     * loading view.
     */
    private boolean isInitDate;
    /**
     * False until one onResume has run with a logged-in user, which makes the first such resume
     * skip the fetch.
     */
    private boolean isResume;
    /**
     * The first resume while logged in only sets isResume, leaving the initial load to
     * requestData; each later resume refetches the list. For example, opening the screen sends no
     * request from here, and returning from ChatAty refetches without the loading view because
     * isInitDate is already true.
     */
    @Override
    public void onResume() {
        super.onResume();
        // UserManger needs a context, so a detached fragment returns before touching it or the
        // flags.
        if (!isAdded()||getContext()==null)return;
        // Returning here also leaves isResume false, so the first resume after logging in still
        // does not fetch.
        if(!UserManger.isLogin(getContext())) return;
        if (isResume) {
            if (!isInitDate)
                showLoadingContent();
            circles.circlesList(UserManger.getM_id(getContext()), this, 0);
        }
        isResume=true;
    }

    /**
     * Always shows the loading view before the fetch, unlike onResume, which does so only while no
     * data has arrived yet.
     */
    @Override
    public void requestData() {
        if(!UserManger.isLogin(getContext())) return;
        showLoadingContent();
        circles.circlesList(UserManger.getM_id(getContext()), this, 0);
    }

    /**
     * The id list matches the listeners set by the generated ViewBinder; the base handler runs
     * first, then the switch routes by view id.
     */
    @OnClick({R.id.imgv_search, R.id.mine_circle_imgv_1, R.id.mine_circle_imgv_2, R.id.imgv_join_cirile_1, R.id.imgv_join_cirile_2, R.id.recommend_circle_imgv_1, R.id.recommend_circle_imgv_2, R.id.recommend_circle_imgv_3, R.id.tv_interest_exchange, R.id.interest_imgv_1, R.id.interest_imgv_2, R.id.interest_imgv_3})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.imgv_search://搜索圈子
                // Builds an input dialog from a custom layout; editInput is final so the confirm
                // callback can read it when the button is pressed.
                NiftyDialogBuilder dialog = new NiftyDialogBuilder(getContext());
                dialog.setND_Title("提示");
                dialog.setND_AddCustomView(R.layout.input_layout);
                final  EditText editInput = dialog.findViewById(R.id.edit_input);
                dialog.setND_ConfirmBtnClick(new NiftyDialogBuilder.DialogBtnCallBack() {
                    @Override
                    public void dialogBtnOnClick() {
                        String circles_sn =editInput.getText().toString();
                        // Empty input only shows a toast and sends no request; otherwise
                        // findCircles is sent with code 3, and onSuccess opens the found circle's
                        // details.
                        if (Toolkit.isEmpty(circles_sn)){
                            showToast("请先填写圈子Id");
                        }else{
                            showLoadingDialog();
                            circles.findCircles(circles_sn, CircleFgt.this, 3);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.mine_circle_imgv_1:
                // Taps before the first list arrives do nothing here.
                if (circlesList == null) break;
                // With no own circle, onSuccess shows the placeholder image in this slot, so a tap
                // opens circle creation; otherwise it opens the chat of the first own circle.
                if(ListUtils.getSize(circlesList.getMy_circles())==0){
                    startActivity(CreatCircleAty.class, null);
                }else{
                    Bundle m1 = new Bundle();
                    m1.putString("circles_id", circlesList.getMy_circles().get(0).getCircles_id());
                    m1.putString("name",circlesList.getMy_circles().get(0).getCircle_name());
                    startActivity(ChatAty.class,m1);
                }
                break;
            case R.id.mine_circle_imgv_2:
                // Acts only for VIP users. With exactly one own circle this slot shows the
                // placeholder, so a tap opens creation; with two or more it opens the chat of the
                // second own circle. Non-VIP taps do nothing.
                if (UserManger.getUserInfo(getContext()).getIs_vip().equals("1")) {
                    if(ListUtils.getSize(circlesList.getMy_circles())==1){
                        startActivity(CreatCircleAty.class, null);
                    }else{
                        Bundle m1 = new Bundle();
                        m1.putString("circles_id", circlesList.getMy_circles().get(1).getCircles_id());
                        m1.putString("name", circlesList.getMy_circles().get(1).getCircle_name());
                        startActivity(ChatAty.class, m1);
                    }
                }
                break;
            case R.id.imgv_join_cirile_1:
                // Joined slots map by position onto join_circles, and onSuccess shows a slot only
                // when that position exists, so slot 2 is visible only with two or more joined
                // circles.
                Bundle j1 = new Bundle();
                j1.putString("circles_id",circlesList.getJoin_circles().get(0).getCircles_id());
                j1.putString("name",circlesList.getJoin_circles().get(0).getCircle_name());
                startActivity(ChatAty.class,j1);
                break;
            case R.id.imgv_join_cirile_2:
                Bundle j2 = new Bundle();
                j2.putString("circles_id",circlesList.getJoin_circles().get(1).getCircles_id());
                j2.putString("name",circlesList.getJoin_circles().get(1).getCircle_name());
                startActivity(ChatAty.class,j2);
                break;
            case R.id.recommend_circle_imgv_1:
                // Recommended and interest slots open the details screen with isAdd set to "0",
                // and the chosen circle is read by the slot's position.
                Bundle r1 = new Bundle();
                r1.putString("circles_id",circlesList.getRecommend_circles().get(0).getCircles_id());
                r1.putString("name",circlesList.getRecommend_circles().get(0).getCircle_name());
                r1.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,r1);
                break;
            case R.id.recommend_circle_imgv_2:
                Bundle r2 = new Bundle();
                r2.putString("circles_id",circlesList.getRecommend_circles().get(1).getCircles_id());
                r2.putString("name",circlesList.getRecommend_circles().get(1).getCircle_name());
                r2.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,r2);
                break;
            case R.id.recommend_circle_imgv_3:
                Bundle r3 = new Bundle();
                r3.putString("circles_id",circlesList.getRecommend_circles().get(2).getCircles_id());
                r3.putString("name",circlesList.getRecommend_circles().get(2).getCircle_name());
                r3.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,r3);
                break;
            case R.id.tv_interest_exchange://换一批感兴趣的圈子
                // Asks for a new batch of interest circles with code 5; onSuccess replaces only
                // that part of the stored list and redraws it.
                showLoadingDialog();
                circles.interestCircles(UserManger.getM_id(getContext()), this, 5);
                break;
            case R.id.interest_imgv_1:
                // Interest slot 1 reads position 0 of the stored interest list, which the code 5
                // refresh replaces, so it follows the latest batch.
                Bundle bundle1 = new Bundle();
                bundle1.putString("circles_id",circlesList.getInterest_circles().get(0).getCircles_id());
                bundle1.putString("name",circlesList.getInterest_circles().get(0).getCircle_name());
                bundle1.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,bundle1);
                break;
            case R.id.interest_imgv_2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("circles_id",circlesList.getInterest_circles().get(1).getCircles_id());
                bundle2.putString("name",circlesList.getInterest_circles().get(1).getCircle_name());
                bundle2.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,bundle2);
                break;
            case R.id.interest_imgv_3:
                Bundle bundle = new Bundle();
                bundle.putString("circles_id",circlesList.getInterest_circles().get(2).getCircles_id());
                bundle.putString("name",circlesList.getInterest_circles().get(2).getCircle_name());
                bundle.putString("isAdd","0");
                startActivity(CircleDetailsAty.class,bundle);
                break;
        }
    }

    /**
     * Handles the three request codes this fragment sends, then always calls the base handler with
     * the same result and code.
     */
    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            // Replaces the stored list wholesale, so every click handler reads the newest data
            // from now on.
            circlesList = AppJsonUtil.getObject(result, CirclesList.class);
            isInitDate=true;
            // Own circles: with none, slot 1 shows the placeholder and slot 2 is hidden; with one,
            // slot 1 shows it and VIP users also get a placeholder slot 2 for creating another;
            // with two or more, the first two are shown. For example, a VIP user owning one circle
            // sees its name and portrait in slot 1 and a visible placeholder in slot 2.
            if (ListUtils.getSize(circlesList.getMy_circles()) == 0) {
                mineCircleImgv1.setImageResource(R.drawable.home_pic_round_ad_1);
                mineCircleImgv1.setTextIsShow(false);
                mineCircleImgv2.setVisibility(View.GONE);
            } else {
                if (ListUtils.getSize(circlesList.getMy_circles()) == 1) {
                    mineCircleImgv1.setTextIsShow(true);
                    mineCircleImgv1.setText(circlesList.getMy_circles().get(0).getCircle_name());
                    imageLoader.setUrlImage(circlesList.getMy_circles().get(0).getCircle_portrait(), mineCircleImgv1);
                    if (UserManger.getUserInfo(getContext()).getIs_vip().equals("1")) {
                        mineCircleImgv2.setTextIsShow(false);
                        mineCircleImgv2.setImageResource(R.drawable.home_pic_round_ad_1);
                        mineCircleImgv2.setVisibility(View.VISIBLE);
                    } else  {
                        mineCircleImgv2.setVisibility(View.GONE);
                    }
                } else {
                    mineCircleImgv1.setTextIsShow(true);
                    mineCircleImgv1.setText(circlesList.getMy_circles().get(0).getCircle_name());
                    imageLoader.setUrlImage(circlesList.getMy_circles().get(0).getCircle_portrait(), mineCircleImgv1);
                    mineCircleImgv2.setTextIsShow(true);
                    mineCircleImgv2.setText(circlesList.getMy_circles().get(1).getCircle_name());
                    mineCircleImgv2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getMy_circles().get(1).getCircle_portrait(), mineCircleImgv2);
                }
            }
            // Joined circles fill at most two slots; with five joined circles only positions 0 and
            // 1 are shown, and with none both slots are hidden.
            int joinsize = ListUtils.getSize(circlesList.getJoin_circles());
            if (joinsize == 0) {
                imgvJoinCirile1.setVisibility(View.GONE);
                imgvJoinCirile2.setVisibility(View.GONE);
            } else {
                if (joinsize == 1) {
                    imgvJoinCirile1.setTextIsShow(true);
                    imgvJoinCirile1.setText(circlesList.getJoin_circles().get(0).getCircle_name());
                    imgvJoinCirile1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getJoin_circles().get(0).getCircle_portrait(), imgvJoinCirile1);
                    imgvJoinCirile2.setVisibility(View.GONE);
                }else {
                    imgvJoinCirile1.setTextIsShow(true);
                    imgvJoinCirile1.setTextIsShow(true);
                    imgvJoinCirile1.setText(circlesList.getJoin_circles().get(0).getCircle_name());
                    imgvJoinCirile1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getJoin_circles().get(0).getCircle_portrait(), imgvJoinCirile1);
                    imgvJoinCirile2.setTextIsShow(true);
                    imgvJoinCirile2.setText(circlesList.getJoin_circles().get(1).getCircle_name());
                    imgvJoinCirile2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getJoin_circles().get(1).getCircle_portrait(), imgvJoinCirile2);

                }
            }

            // The whole recommended section is hidden when is_recommend is "0" or the list is
            // empty; otherwise one, two or three slots are shown. For example, five
            // recommendations show positions 0 to 2.
            if (circlesList.getIs_recommend().equals("0") || ListUtils.getSize(circlesList.getRecommend_circles()) == 0) {
                recommendLinerly.setVisibility(View.GONE);
            } else {
                int recommensize = ListUtils.getSize(circlesList.getRecommend_circles());
                recommendLinerly.setVisibility(View.VISIBLE);
                if (recommensize == 1) {
                    recommendCircleImgv1.setTextIsShow(true);
                    recommendCircleImgv1.setText(circlesList.getRecommend_circles().get(0).getCircle_name());
                    recommendCircleImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(0).getCircle_portrait(), recommendCircleImgv1);
                    recommendCircleImgv2.setVisibility(View.GONE);
                    recommendCircleImgv3.setVisibility(View.GONE);
                } else if (recommensize == 2) {
                    recommendLinerly.setVisibility(View.VISIBLE);
                    imgvJoinCirile1.setTextIsShow(true);
                    recommendCircleImgv1.setTextIsShow(true);
                    recommendCircleImgv1.setText(circlesList.getRecommend_circles().get(0).getCircle_name());
                    recommendCircleImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(0).getCircle_portrait(), recommendCircleImgv1);
                    recommendCircleImgv2.setTextIsShow(true);
                    recommendCircleImgv2.setText(circlesList.getRecommend_circles().get(1).getCircle_name());
                    recommendCircleImgv2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(1).getCircle_portrait(), recommendCircleImgv2);
                    recommendCircleImgv3.setVisibility(View.GONE);
                } else {
                    recommendLinerly.setVisibility(View.VISIBLE);
                    recommendCircleImgv1.setTextIsShow(true);
                    recommendCircleImgv1.setText(circlesList.getRecommend_circles().get(0).getCircle_name());
                    recommendCircleImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(0).getCircle_portrait(), recommendCircleImgv1);
                    recommendCircleImgv2.setTextIsShow(true);
                    recommendCircleImgv2.setText(circlesList.getRecommend_circles().get(1).getCircle_name());
                    recommendCircleImgv2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(1).getCircle_portrait(), recommendCircleImgv2);
                    recommendCircleImgv3.setTextIsShow(true);
                    recommendCircleImgv3.setText(circlesList.getRecommend_circles().get(2).getCircle_name());
                    recommendCircleImgv3.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getRecommend_circles().get(2).getCircle_portrait(), recommendCircleImgv3);
                }
            }

            // Same slot rules as InitInterest_circles: none hides all three, and three or more
            // show the first three.
            int interes = ListUtils.getSize(circlesList.getInterest_circles());
            if (interes == 0) {
                interestImgv1.setVisibility(View.GONE);
                interestImgv2.setVisibility(View.GONE);
                interestImgv3.setVisibility(View.GONE);
            } else {
                if (interes == 1) {
                    interestImgv1.setTextIsShow(true);
                    interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                    interestImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                    interestImgv2.setVisibility(View.GONE);
                    interestImgv3.setVisibility(View.GONE);
                } else if (interes == 2) {
                    imgvJoinCirile1.setTextIsShow(true);
                    interestImgv1.setTextIsShow(true);
                    interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                    interestImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                    interestImgv2.setTextIsShow(true);
                    interestImgv2.setText(circlesList.getInterest_circles().get(1).getCircle_name());
                    interestImgv2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(1).getCircle_portrait(), interestImgv2);
                    interestImgv3.setVisibility(View.GONE);
                }else {
                    interestImgv1.setTextIsShow(true);
                    interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                    interestImgv1.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                    interestImgv2.setTextIsShow(true);
                    interestImgv2.setText(circlesList.getInterest_circles().get(1).getCircle_name());
                    interestImgv2.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(1).getCircle_portrait(), interestImgv2);
                    interestImgv3.setTextIsShow(true);
                    interestImgv3.setText(circlesList.getInterest_circles().get(2).getCircle_name());
                    interestImgv3.setVisibility(View.VISIBLE);
                    imageLoader.setUrlImage(circlesList.getInterest_circles().get(2).getCircle_portrait(), interestImgv3);
                }
            }

        } else if (what==3){
            // Only circles_id is read from a search result; unlike the click paths, no name is put
            // into the bundle.
            String circles_id = AppJsonUtil.getString(result, "circles_id");
            Bundle bundle = new Bundle();
            bundle.putString("circles_id", circles_id);
            bundle.putString("isAdd", "0");
            startActivity(CircleDetailsAty.class, bundle);
        }else if (what==5){
            // The new interest list is applied only after a full list has loaded, because
            // InitInterest_circles reads from circlesList.
            String str = AppJsonUtil.getString(result, "interest_circles");
            List<CircleInfo> interest_circles = JSON.parseArray(str, CircleInfo.class);
            if (circlesList != null) {
                circlesList.setInterest_circles(interest_circles);
                InitInterest_circles();
            }
        }
        super.onSuccess(result, what);
    }

    /**
     * Redraws only the interest slots from circlesList. With n circles: n = 0 hides all three, n =
     * 1 shows slot 1, n = 2 shows slots 1 and 2, and n >= 3 shows positions 0 to 2.
     */
    private void InitInterest_circles(){
        int interes = ListUtils.getSize(circlesList.getInterest_circles());
        if (interes == 0) {
            interestImgv1.setVisibility(View.GONE);
            interestImgv2.setVisibility(View.GONE);
            interestImgv3.setVisibility(View.GONE);
        } else {
            if (interes == 1) {
                interestImgv1.setTextIsShow(true);
                interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                interestImgv1.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                interestImgv2.setVisibility(View.GONE);
                interestImgv3.setVisibility(View.GONE);
            } else if (interes == 2) {
                imgvJoinCirile1.setTextIsShow(true);
                interestImgv1.setTextIsShow(true);
                interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                interestImgv1.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                interestImgv2.setTextIsShow(true);
                interestImgv2.setText(circlesList.getInterest_circles().get(1).getCircle_name());
                interestImgv2.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(1).getCircle_portrait(), interestImgv2);
                interestImgv3.setVisibility(View.GONE);
            }else {
                interestImgv1.setTextIsShow(true);
                interestImgv1.setText(circlesList.getInterest_circles().get(0).getCircle_name());
                interestImgv1.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(0).getCircle_portrait(), interestImgv1);
                interestImgv2.setTextIsShow(true);
                interestImgv2.setText(circlesList.getInterest_circles().get(1).getCircle_name());
                interestImgv2.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(1).getCircle_portrait(), interestImgv2);
                interestImgv3.setTextIsShow(true);
                interestImgv3.setText(circlesList.getInterest_circles().get(2).getCircle_name());
                interestImgv3.setVisibility(View.VISIBLE);
                imageLoader.setUrlImage(circlesList.getInterest_circles().get(2).getCircle_portrait(), interestImgv3);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs the generated ViewBinder on the view returned by the base class,
        // filling the view fields and attaching the click listeners.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has destroyed the view.
        ButterKnife.unbind(this);
    }
}
