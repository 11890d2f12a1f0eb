/*
 * Client calls for the Circles actions. Each method builds one request from the Api base, the
 * Circles module name and the action, fills body fields with addBodyParameter, and posts it
 * through a new HttpUtil with the listener and the what tag. Every method takes the listener and
 * what as its last two arguments. Nothing is kept between calls beyond the module name.
 * createCircles and modifyMemberCircles also attach a File portrait when one is given.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import java.io.File;

import org.xutils.http.RequestParams;

/**
 * 圈子接口
 */
public class Circles {
    /**
     * getSimpleName yields Circles here, so renaming the class changes every URL below.
     */
    String module = this.getClass().getSimpleName();

    /**
     * 根据会员id获取我的圈子列表
     *
     * @param listener
     * @param m_id
     * @param what
     * 其他参数 m_id（会员id）
     */
    public void circlesList(String m_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/circlesList");
        // Sends only m_id.
        params.addBodyParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 创建圈子
     *
     * @param listener
     * @param what
     * 其他参数 m_id（会员id）
     *        circle_name（圈子名）
     *        circle_portrait（圈子头像）
     */
    public void createCircles(String m_id, String circle_name, File circle_portrait, String circle_introduction,
                              final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/createCircles");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("circle_name", circle_name);
        // A null portrait leaves the circle_portrait field out entirely, so a circle created
        // without a picture sends only the three text fields. A non-null File is added under that
        // key.
        if (circle_portrait != null) {
            params.addBodyParameter("circle_portrait", circle_portrait);
        }
        // circle_introduction is added even when it is null; only the portrait is checked.
        params.addBodyParameter("circle_introduction", circle_introduction);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 获取圈子信息
     *
     * @param listener
     * @param what
     * 其他参数circles_id（圈子id）
     *         m_id(会员id)
     */
    public void memberCirclesInfo(String circles_id, String m_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/memberCirclesInfo");
        params.addBodyParameter("circles_id", circles_id);
        params.addBodyParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 加入圈子
     *
     * @param listener
     * @param what
     * 其他参数 m_id（会员id）
     *         circles_id （圈子id）
     */
    public void addMemberCircles(String circles_id, String m_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addMemberCircles");
        // The signature takes circles_id first, but m_id is added first. Both arguments are
        // Strings, so swapping them at a call site compiles and sends each value under the other's
        // key.
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("circles_id", circles_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 删除圈子
     *
     * @param listener
     * @param what
     * 其他参数m_id（会员id）
     *         circles_id（圈子id）
     */
    public void deleteMemberCircles(String circles_id, String m_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/deleteMemberCircles");
        // Sends the same two fields as addMemberCircles, with the same risk that swapped String
        // arguments go unnoticed by the compiler.
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("circles_id", circles_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 修改圈子
     *
     * @param listener
     * @param what
     * 其他参数
     * circles_id（圈子id）
     * circle_name（圈子名）
     * circle_portrait（圈子头像）
     * circle_introduction（介绍）
     */
    public void modifyMemberCircles(String circles_id, String circle_name, File circle_portrait ,
                                    String circle_introduction,
                                    final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/modifyMemberCircles");
        // The edit is keyed by circles_id alone; no m_id is sent with this request.
        params.addBodyParameter("circles_id", circles_id);
        params.addBodyParameter("circle_name", circle_name);
        // As in createCircles, a null File omits circle_portrait, so a caller with no new picture
        // sends only the three text fields.
        if (circle_portrait != null) {
            params.addBodyParameter("circle_portrait", circle_portrait);
        }

        params.addBodyParameter("circle_introduction", circle_introduction);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 踢除好友
     * @param circles_id（圈子id）
     * @param m_id（会员id）
     * @param kick_id（被踢会员的id）
     * @param listener
     * @param what
     */
    public void kickFriend(String circles_id, String m_id, String kick_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/kickFriend");
        // Sends three String identifiers: the circle, the acting member m_id and the member to
        // remove, kick_id. Mixing up their order at a call site would still compile.
        params.addBodyParameter("circles_id", circles_id);
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("kick_id", kick_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 获取好友列表
     * @param circles_id（圈子id）
     * @param listener
     * @param what
     */
    public void friendList(String circles_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/friendList");
        // Sends only circles_id; no member id goes with this request.
        params.addBodyParameter("circles_id", circles_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 搜索圈子
     *
     * @param circles_sn
     * @param listener
     * @param what
     */
    public void findCircles(String circles_sn, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/findCircles");
        // Searches by circles_sn, which is a separate value from circles_id and is passed through
        // unchanged.
        params.addBodyParameter("circles_sn", circles_sn);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 根据会员偏好分类推荐圈子列表
     *
     * @param m_id     会员id
     * @param listener
     * @param what
     */
    public void interestCircles(String m_id, final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/interestCircles");
        // Sends only m_id.
        params.addBodyParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }
}
