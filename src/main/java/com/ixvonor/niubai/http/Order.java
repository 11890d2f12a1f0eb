package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class Order {
    String module=getClass().getSimpleName();

    /**
     * 用户外卖下单
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param address_id 收货地址id
     * @param merchant_id 商家id
     * @param goods_json 商品信息json格式：[{"goods_id":1,"num":3},{"goods_id":2,"num":1}]  id对应商品id，num对应购买的数量
     * @param delivered_time 送货时间，为"0"时不传
     * @param remark 备注，为空时不传
     */
    public void addTakeOutOrder(int what, ApiListener apiListener, String m_id, String address_id,String merchant_id,
                                String goods_json,String delivered_time,String remark){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/addTakeOutOrder");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("address_id",address_id);
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("goods_json",goods_json);
        if(!delivered_time.equals("0")){
            requestParams.addParameter("delivered_time",delivered_time);
        }
        if (!remark.equals("")){
            requestParams.addParameter("remark",remark);
        }
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户送货上门下单
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param address_id 收货地址id
     * @param merchant_id 商家id
     * @param number 购买数量
     * @param goods_id 商品id
     * @param remark 备注
     * @param f_o_id 取货点id
     */
    public void addDeliveryOrder(int what, ApiListener apiListener, String m_id, String address_id, String merchant_id,
                                 String number, String goods_id, String remark, String f_o_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/addDeliveryOrder");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("address_id",address_id);
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("number",number);
        requestParams.addParameter("goods_id",goods_id);
        requestParams.addParameter("remark",remark);
        requestParams.addParameter("f_o_id",f_o_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户到店自提下单
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param merchant_id 商家id
     * @param number 购买数量
     * @param goods_id 商品id
     * @param remark 备注
     * @param f_o_id 取货点id
     */
    public void addGoodsOrder(int what, ApiListener apiListener, String m_id, String merchant_id,
                              String number, String goods_id, String remark, String f_o_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/addGoodsOrder");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("number",number);
        requestParams.addParameter("goods_id",goods_id);
        requestParams.addParameter("remark",remark);
        requestParams.addParameter("f_o_id",f_o_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 余额支付订单
     * @param what
     * @param apiListener
     * @param order_sn 订单号
     */
    public void balancePay(int what, ApiListener apiListener, String order_sn){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/balancePay");
        requestParams.addParameter("order_sn",order_sn);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户订单列表
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param type 订单类型 0待支付 1转移到商家 2送货上门 3到店自提 4待收货（进行中）5未评价 6已退款 7已拒绝 8退款中 9交易完成 10已评价 11待转移
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void userGoodsList(int what, ApiListener apiListener, String m_id, String type, String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/userGoodsList");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("type",type);
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户外卖订单列表
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param type 订单类型 0待支付 1商家待接单 2商家已接单 3骑手已取货未送达（进行中）4骑手已送达 5已评价 6已退款 7已取消 8商家已拒绝 9申请退款 10退款成功 11退款失败
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void userTakeOutOrderList(int what, ApiListener apiListener, String m_id, String type, String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/userTakeOutOrderList");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("type",type);
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 取消外卖订单
     * @param what
     * @param apiListener
     * @param order_id 外卖订单id
     */
    public void cancelTakeOutOrder(int what, ApiListener apiListener, String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/cancelTakeOutOrder");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 确认送货上门
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void confirmTakeDelivery(int what, ApiListener apiListener, String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/confirmTakeDelivery");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 确认收货
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void confirmTakeOutOrder(int what, ApiListener apiListener, String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/confirmTakeOutOrder");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 查询订单
     * @param what
     * @param apiListener
     * @param order_sn 订单号
     */
    public void findOrderStatus(int what, ApiListener apiListener, String order_sn){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/findOrderStatus");
        requestParams.addParameter("order_sn",order_sn);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户外卖订单详情
     * @param what
     * @param apiListener
     * @param order_id 外卖订单id
     */
    public void userTakeOutOrderInfo(int what, ApiListener apiListener, String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/userTakeOutOrderInfo");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户订单详情
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void userGoodsInfo(int what, ApiListener apiListener, String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/userGoodsInfo");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 商家订单列表
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void merchantGoodsOrderList(int what, ApiListener apiListener,String merchant_id,String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/merchantGoodsOrderList");
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 商家外卖订单列表
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void merchantTakeOutOrderList(int what, ApiListener apiListener,String merchant_id,String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/merchantTakeOutOrderList");
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 商家确认交易
     * @param what
     * @param apiListener
     * @param order_id 用户订单id
     */
    public void confirmTransaction(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/confirmTransaction");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 退款
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void refund(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/refund");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 转移完成
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void deliverGoods(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/deliverGoods");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 用户外卖订单 收货
     * @param what
     * @param apiListener
     * @param order_id 用户外卖订单id
     */
    public void receiveTakeOutOrder(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/receiveTakeOutOrder");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 获取订单详情
     * @param what
     * @param apiListener
     * @param order_id 订单id
     */
    public void orderInfo(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/orderInfo");
        requestParams.addParameter("order_id",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 延长收货时间
     * @param what
     * @param apiListener
     * @param order_id 用户订单id
     * @param time 小时 例如两天时间即为48小时
     */
    public void extendReceiptTime(int what, ApiListener apiListener,String order_id,String time){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/extendReceiptTime");
        requestParams.addParameter("order_id",order_id);
        requestParams.addParameter("time",time);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 输入订单号匹配商家信息
     * @param what
     * @param apiListener
     * @param order_id 订单号，作为order_sn提交
     */
    public void inputOrderSn(int what, ApiListener apiListener,String order_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/inputOrderSn");
        requestParams.addParameter("order_sn",order_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 添加酒店订单
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param merchant_id 商家id
     * @param goods_id 商品id
     * @param hotel_type 酒店类型id
     * @param arrive_time 到达时间
     * @param leave_time 离开时间（选填）
     * @param number 购买的商品数量
     * @param remark 备注
     */
    public void addHotelOrder(int what, ApiListener apiListener, String m_id, String merchant_id,
                              String goods_id, String hotel_type, String arrive_time, String leave_time, String number, String remark){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/addHotelOrder");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("goods_id",goods_id);
        requestParams.addParameter("hotel_type",hotel_type);
        requestParams.addParameter("arrive_time",arrive_time);
        requestParams.addParameter("number",number);
        requestParams.addParameter("remark",remark);
        if(leave_time!=null){
            requestParams.addParameter("leave_time",leave_time);
        }
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 查询是否是首次下单
     * @param m_id
     * @param merchant_id
     * @param order_price
     * @param apiListener
     * @param what
     */
    public void searchFirstOffer(String m_id,String merchant_id,String order_price,ApiListener apiListener, int what){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/searchFirstOffer");
        requestParams.addParameter("m_id",m_id);
        requestParams.addParameter("merchant_id",merchant_id);
        requestParams.addParameter("order_price",order_price);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }
}
