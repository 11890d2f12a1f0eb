/*
 * Request builders for the CloudPurchase actions. Each method names one action, adds its string
 * fields with addParameter (plus image files in publicSunAlone), and posts through a new HttpUtil
 * with the listener and the what tag. Every method returns void and takes the listener and what as
 * its last two arguments. Listing calls carry p, payment calls carry order_sn and m_id, and no
 * state is shared beyond the module name.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

public class CloudPurchase {
    /**
     * Holds CloudPurchase at runtime, the path segment between the Api base and each action.
     */
    private String module = this.getClass().getSimpleName();

    /**
     * 获得中奖订单列表
     * @param p
     * @param listener
     * @param what
     */
    public void purchaseIndex( String p,String type,final ApiListener listener,int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/purchaseIndex");
        // p and type are sent exactly as passed; no paging arithmetic happens here.
        params.addParameter("p",p);
        params.addParameter("type",type);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 已中奖列表----详情
     * @param w_g_id
     * @param listener
     * @param what
     */
    public void winsGoodsInfo(String w_g_id,String m_id,String p,
    final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/winsGoodsInfo");
        // Fields are added in the order w_g_id, p, m_id, while the signature order is w_g_id,
        // m_id, p. Swapping the m_id and p arguments at a call site would send each under the
        // other's key without a compile error.
        params.addParameter("w_g_id",w_g_id);
        params.addParameter("p",p);
        params.addParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 获取晒单信息
     * @param m_id
     * @param p
     * @param listener
     * @param what
     */
    public void mySunAlone(String m_id,String p,final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/mySunAlone");
        params.addParameter("m_id",m_id);
        params.addParameter("p",p);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 我的参与记录
     * @param m_id
     * @param p
     * @param listener
     * @param what
     */
    public void joinLog(String m_id,String p,
                        final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/joinLog");
        params.addParameter("m_id",m_id);
        params.addParameter("p",p);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 晒单列表
     * @param p
     * @param listener
     * @param what
     */
    public void sunAlone(String p,final ApiListener listener,int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/sunAlone");
        params.addParameter("p",p);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * Sends only p, with no m_id, unlike joinLog.
     */
    public void completeJoinLog(String p,
                                final ApiListener listener,int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/completeJoinLog");
        params.addParameter("p",p);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 晒单
     * @param m_id
     * @param text
     * @param listener
     * @param what
     */

    public void publicSunAlone(String m_id, String text, List<File> files, final ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/publicSunAlone");
        params.addParameter("m_id",m_id);
        params.addParameter("text",text);
        // files must not be null, because size() is called on it directly. An empty list posts
        // only m_id and text. Each file gets an indexed key, so three files become image[0],
        // image[1] and image[2], in list order.
        for (int i = 0; i < files.size(); i++) {
            params.addParameter("image[" + i + "]", files.get(i));
        }

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 参与拍卖----出价
     * @param m_id
     * @param w_g_id
     * @param number
     * @param listener
     * @param what
     */
    public void joinWinsGoods(String m_id,String w_g_id,String number,
                              final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/joinWinsGoods");
        // number is a String, so no numeric check or range limit is applied before it is sent.
        params.addParameter("m_id",m_id);
        params.addParameter("w_g_id",w_g_id);
        params.addParameter("number",number);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 余额支付
     * @param order_sn
     * @param m_id
     * @param listener
     * @param what
     */
    public void balancePay(String order_sn,String m_id,
                       final ApiListener listener,int what){

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/balancePay");
        // Sends the same two fields as DirectPay.balancePay, but to the CloudPurchase/balancePay
        // path and through addParameter rather than addBodyParameter.
        params.addParameter("order_sn",order_sn);
        params.addParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 牛币支付
     * @param order_sn
     * @param m_id
     * @param listener
     * @param what
     */
    public void coinsPay(String order_sn,String m_id,
                         final ApiListener listener,int what){

        // The action segment is spelled CoinsPay with a capital C, so the URL ends in
        // CloudPurchase/CoinsPay even though the method is named coinsPay.
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/CoinsPay");
        params.addParameter("order_sn",order_sn);
        params.addParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 验证订单状态
     * @param order_sn
     * @param listener
     * @param what
     */
    public void findOrderStatus(String order_sn,
                                final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/findOrderStatus");
        // Sends only order_sn, with no member id, so the lookup depends on that number alone.
        params.addParameter("order_sn",order_sn);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 我的牛币
     * @param m_id
     * @param listener
     * @param what
     */
    public void myCoins(String m_id,final ApiListener listener,int what){
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/myCoins");
        // Sends only m_id.
        params.addParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }
}
