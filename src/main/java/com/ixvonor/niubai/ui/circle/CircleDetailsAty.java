/*
 * Shows one circle's details and member grid, and lets the current user join or leave the circle,
 * or remove members when they own it. initData sets up the member list, the request helper and the
 * circle id and membership flag from the intent, and onCreate uses them to build the grid and the
 * button. Every request is sent through Circles with this screen as the callback and a numeric
 * tag. onSuccess branches on that tag: 0 fills the screen, 1 handles joining, 2 handles leaving
 * and 5 handles removing a member. The list, circleInfo, member and isAdd fields carry state
 * between these requests and their responses.
 */
package com.ixvonor.niubai.ui.circle;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.AppManager;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.adapter.CircleMemberAdapter;
import com.ixvonor.niubai.domain.CircleInfo;
import com.ixvonor.niubai.domain.CircleMember;
import com.ixvonor.niubai.http.Circles;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BigImageOneAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.ShareUtils;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.FButton;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailsAty extends BaseAty {
    @Bind(R.id.circle_gridview)
    GridView circleGridview;
    @Bind(R.id.imgv_head)
    RoundedImageView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_circle_sn)
    TextView tvCircleSn;
    @Bind(R.id.tv_vip_permission)
    TextView tvVipPermission;
    @Bind(R.id.tv_circle_intorduction)
    TextView tvCircleIntorduction;
    @Bind(R.id.tv_circle_num)
    TextView tvCircleNum;
    @Bind(R.id.fbtn_add_or_edit)
    FButton fbtnAddOrEdit;


    private ImageLoaderHelper imageLoader;
    /**
     * The same list object is handed to the adapter, so onSuccess only changes it in place with
     * clear, addAll and remove, then calls notifyDataSetChanged. Assigning a new list here would
     * leave the grid showing the old one.
     */
    private List<CircleMember> list;
    private String circles_id;
    private Circles circles;
    /**
     * "1" means the user is a member. This decides the button's text and colour, and whether
     * btnClick sends a leave request or a join request.
     */
    private String isAdd;
    private CircleInfo circleInfo;
    private CircleMemberAdapter adapter;
    /**
     * Holds the member most recently passed in from the adapter, so that a tag-5 success removes
     * that same object from list.
     */
    private CircleMember member;
    private MenuItem menuEdit;
    /**
     * Stays false until the first onResume has run, so the first resume does not repeat the load
     * made by requestData. Each later resume reloads the circle info.
     */
    private boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("圈子详情");
        adapter = new CircleMemberAdapter(this, list, R.layout.circle_member_item, this);
        circleGridview.setAdapter(adapter);
        circleGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns on the adapter's delete mode only when is_owner is exactly "1". A value of
                // "0", or any other value, leaves it off.
                if (!circleInfo.getIs_owner().equals("0")) {
                    if (circleInfo.getIs_owner().equals("1")) {
                        adapter.setIsshowDelete(true);
                    }
                }

                return true;
            }
        });
        circleGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle1 = new Bundle();
                // Opens the tapped member's head picture in BigImageOneAty, passed under the "pic"
                // key.
                bundle1.putString("pic", ((CircleMember) adapter.getItem(position)).getM_head_pic());
                startActivity(BigImageOneAty.class, bundle1);
            }
        });

        // Sets the first button state from the intent flag. "1" shows a red leave button and any
        // other value shows a blue join button. A later load can switch the button to leave.
        if (isAdd.equals("1")) {
            fbtnAddOrEdit.setButtonColor(getResources().getColor(R.color.jiaodan_red));
            fbtnAddOrEdit.setText("退出圈子");
        } else {
            fbtnAddOrEdit.setButtonColor(getResources().getColor(R.color.button_blue));
            fbtnAddOrEdit.setText("加入圈子");
        }
    }

    @Override
    public void adapterInfotoActiity(Object o, int position) {
        super.adapterInfotoActiity(o, position);

        member = (CircleMember) o;

        // Only position 0 sends a removal request, with tag 5. The loading dialog is shown before
        // the request goes out.
        if (position == 0) {
            showLoadingDialog();
            //踢出圈子
            circles.kickFriend(circles_id, UserManger.getM_id(this), member.getM_id(), this, 5);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_text, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the edit item so onSuccess can show or hide it once the owner flag has loaded.
        menuEdit = menu.findItem(R.id.menu_edit);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.menu_edit) {
            // Until the circle info has loaded, the edit action is consumed and does nothing.
            // After that, only an owner ("1") opens EditCircleAty with the serialized circleInfo.
            if (circleInfo == null)
                return true;

            if (circleInfo.getIs_owner().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("circleInfo", circleInfo);
                startActivity(EditCircleAty.class, bundle);
            }
        } else if (item.getItemId() == R.id.menu_share) {//分享
            new ShareUtils(this, "分享", "").shareShow();

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.circle_details_aty;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        circles = new Circles();
        // The circle id and the membership flag both come from intent extras.
        circles_id = getIntent().getStringExtra("circles_id");
        isAdd = getIntent().getStringExtra("isAdd");
        imageLoader = ImageLoaderHelper.getImageLoaderHelper();
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with tag 0, the same request requestData sends, but shows the loading dialog
        // instead of the loading content.
        if (isResume) {
            showLoadingDialog();
            circles.memberCirclesInfo(circles_id, UserManger.getM_id(this), this, 0);
        }

        isResume = true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        circles.memberCirclesInfo(circles_id, UserManger.getM_id(this), this, 0);
    }

    @Override
    public void onSuccess(String result, int weith) {
        if (weith == 0) {
            // Parses the whole circle and refills the shared member list in place.
            circleInfo = AppJsonUtil.getObject(result, CircleInfo.class);
            list.clear();
            list.addAll(circleInfo.getMember_list());

            //是否是圈子成员
            for (CircleMember member : list) {
                // Finding the current user's id among the members overrides the intent flag and
                // switches the button to leave. Nothing here sets the flag back to non-member.
                if (member.getM_id().equals(UserManger.getM_id(getContext()))) {
                    isAdd = "1";
                    fbtnAddOrEdit.setButtonColor(getResources().getColor(R.color.jiaodan_red));
                    fbtnAddOrEdit.setText("退出圈子");
                }
            }

            // The edit item is hidden only when is_owner is "0". Any other value shows it, even
            // though editing and delete mode both need exactly "1".
            if (circleInfo.getIs_owner().equals("0")) {
                menuEdit.setVisible(false);
            } else {
                menuEdit.setVisible(true);
            }

            // Fills the header: avatar image, name, serial, VIP permission text, introduction, and
            // the member count followed by "个".
            imageLoader.setUrlImage(circleInfo.getCircle_portrait(), imgvHead);
            tvName.setText(circleInfo.getCircle_name());
            tvCircleSn.setText(circleInfo.getCircles_sn());
            tvVipPermission.setText(circleInfo.getVip_permission());
            tvCircleIntorduction.setText(circleInfo.getCircle_introduction());
            tvCircleNum.setText(circleInfo.getMember_num() + "个");


            adapter.notifyDataSetChanged();

        } else if (weith == 1) {//加入圈子
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // After joining, the screen closes.
            finish();

        } else if (weith == 2) {//退出圈子
            showToast(AppJsonUtil.getResultInfo(result).getMessage());

            // Leaving also closes any open ChatAty through AppManager before this screen finishes.
            AppManager.getInstance().killActivity(ChatAty.class);
            finish();

        } else if (weith == 5) {//踢出圈子
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            list.remove(member);

            // Decrements the stored member count instead of reloading. For example, "12" becomes
            // 11, is saved back as "11" and shown as "11个". A count that is not a number throws
            // NumberFormatException.
            int num = Integer.parseInt(circleInfo.getMember_num());
            num--;

            circleInfo.setMember_num(num + "");
            tvCircleNum.setText(num + "个");
            adapter.notifyDataSetChanged();

        }
        // The base class's success handling runs after the tag-specific work.
        super.onSuccess(result, weith);
    }

    /**
     * Overrides the base handler and is also the target of the generated binder's click listener.
     */
    @Override
    @OnClick(R.id.fbtn_add_or_edit)
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.fbtn_add_or_edit:
                /**
                 * 加入或退出圈子
                 */
                if (isAdd.equals("1")) {
                    // A member ("1") sends a leave request with tag 2. Anyone else sends a join
                    // request with tag 1.
                    showLoadingDialog();
                    circles.deleteMemberCircles(circles_id, UserManger.getM_id(this), this, 2);

                } else {
                    showLoadingDialog();
                    circles.addMemberCircles(circles_id, UserManger.getM_id(this), this, 1);
                }
                break;
        }
    }
}
