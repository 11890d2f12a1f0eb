/*
 * Wraps the server's Address actions. Each method builds an xUtils RequestParams for one action,
 * adds its arguments under fixed keys and hands them to a new HttpUtil together with the listener
 * and the what value. Each URL is the fixed Api base, then the module name, then the action name.
 * No state is kept between calls; the only field is the module name. Every method posts except
 * getThreeLibrary, which uses GET and sends no parameters.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 地址接口
 */

public class Address {
    /**
     * getSimpleName returns the runtime class name, Address here. Renaming the class, or calling
     * through a subclass, changes the path of every request below.
     */
    String module = this.getClass().getSimpleName();

    /**
     * 根据会员id查询会员地址列表及默认地址
     * @param what
     * @param listener
     * @param m_id（会员id）
     */
    public void addressList(final int what, final ApiListener listener,
                            String m_id) {
        // The URL ends in Api/Address/addressList. The method returns nothing, so any outcome has
        // to come back through the listener, which doPost receives along with what.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addressList");
        params.addParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 获取默认收货地址
     * @param what
     * @param listener
     * @param m_id（会员id）
     */
    public void getDefaultAddress(final int what, final ApiListener listener,
                                  String m_id) {
        // Sends the same single m_id field as addressList; only the action segment differs.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/getDefaultAddress");
        params.addParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 根据地址id查询会员地址信息
     * @param what
     * @param listener
     * @param address_id（地址id）
     */
    public void addressInfo(final int what, final ApiListener listener,
                            String address_id) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addressInfo");
        // Keyed by address_id alone, with no member id, unlike the two calls above.
        params.addParameter("address_id", address_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 根据地址id删除会员地址信息
     * @param what
     * @param listener
     * @param address_id（地址id）
     */
    public void deleteAddress(final int what, final ApiListener listener,
                              String address_id) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/deleteAddress");
        params.addParameter("address_id", address_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 获取三级地址库
     * @param what
     * @param listener
     */
    public void getThreeLibrary(final int what, final ApiListener listener) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/getThreeLibrary");
        // Uses doGet and adds no parameters, so the request is just the action URL.
        new HttpUtil().doGet(what, params, listener);
    }

    /**
     * 添加新会员地址信息
     * @param what
     * @param listener
     * @param m_id（会员id）
     * @param consignee（收货人）
     * @param phone（电话）
     * @param province（省）
     * @param city（市）
     * @param county（郊区）
     * @param address（地址）
     * @param postcode（邮编）
     * @param is_default（是否默认  1是，0否）
     */
    public void addAddress(final int what, final ApiListener listener,
                           String m_id, String consignee, String phone,
                           String province, String city, String county, String address,
                           String postcode, String is_default) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addAddress");
        // The string keys, not the Java parameter names, go into the request. Renaming a Java
        // parameter is harmless, but editing a key changes the field that is sent.
        params.addParameter("m_id", m_id);
        params.addParameter("consignee", consignee);
        params.addParameter("phone", phone);
        params.addParameter("province", province);
        params.addParameter("city", city);
        params.addParameter("county", county);
        params.addParameter("address", address);
        params.addParameter("postcode", postcode);
        // is_default stays a string and is not converted. Going by the doc, callers pass "1" to
        // mark the default address and "0" otherwise, not a boolean.
        params.addParameter("is_default", is_default);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 根据地址id修改会员信息
     * @param what
     * @param listener
     * @param address_id（地址id）
     * @param consignee（收货人）
     * @param phone（电话）
     * @param province（省）
     * @param city（市）
     * @param county（郊区）
     * @param address（地址）
     * @param postcode（邮编）
     * @param is_default（是否默认 1是，0否 ）
     */
    public void modifyAddress(final int what, final ApiListener listener,
                              String address_id, String consignee, String phone,
                              String province, String city, String county, String address,
                              String postcode, String is_default) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/modifyAddress");
        // Sends the same nine fields as addAddress, except that address_id takes the place of m_id
        // to identify the stored address being edited.
        params.addParameter("address_id", address_id);
        params.addParameter("consignee", consignee);
        params.addParameter("phone", phone);
        params.addParameter("province", province);
        params.addParameter("city", city);
        params.addParameter("county", county);
        params.addParameter("address", address);
        params.addParameter("postcode", postcode);
        params.addParameter("is_default", is_default);
        new HttpUtil().doPost(what, params, listener);
    }

}
