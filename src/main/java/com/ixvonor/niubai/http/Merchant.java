package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class Merchant {
    String module=getClass().getSimpleName();

    /**
     * 外卖商家列表
     * @param what
     * @param apiListener
     * @param region_name 地区名称，例如：市南区、市北区等
     * @param take_out_mer_type_id 外卖商家类型id（外卖商家分类id）
     * @param is_distance 按距离排序 1：从近到远 2: 从远到近
     * @param is_comment 按评论排序 1：从近到远 2: 从远到近
     * @param lng 经度
     * @param lat 纬度
     */
    public void takeOutMerchant(int what, ApiListener apiListener, String region_name, String take_out_mer_type_id,String is_distance,String is_comment,String lng,String lat){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/takeOutMerchant");
        requestParams.addParameter("region_name",region_name);
        if(take_out_mer_type_id!=null){
            requestParams.addParameter("take_out_mer_type_id",take_out_mer_type_id);
        }
        if(is_distance!=null){
            requestParams.addParameter("is_distance",is_distance);
        }
        if(is_comment!=null){
            requestParams.addParameter("is_comment",is_comment);
        }
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     *商家列表
     * @param what
     * @param apiListener
     * @param region_name 地区名称，例如：市南区、市北区等
     * @param parent_id 商家所属类型的父类id，如美食为1
     * @param merchant_type_id 商家所属分类id，如火锅id为2
     * @param is_distance 按距离排序 1：从近到远 2: 从远到近
     * @param is_comment 按评论排序 1：从近到远 2: 从远到近
     * @param lng 经度
     * @param lat 纬度
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void merchantList(int what, ApiListener apiListener, String region_name, String parent_id,
                             String merchant_type_id,String is_distance,String is_comment,String lng,String lat,String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/newMerchantList");
        requestParams.addParameter("region_name",region_name);
        if(parent_id!=null){
            requestParams.addParameter("parent_id",parent_id);
        }
        if(merchant_type_id!=null){
            requestParams.addParameter("merchant_type_id",merchant_type_id);
        }
        if(is_distance!=null){
            requestParams.addParameter("is_distance",is_distance);
        }
        if(is_comment!=null){
            requestParams.addParameter("is_comment",is_comment);
        }
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 外卖商家信息
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     * @param m_id 用户id
     * @param lng 经度
     * @param lat 纬度
     */
    public void merchantInfo(int what, ApiListener apiListener, String merchant_id,String m_id,String lng,String lat){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/merchantInfo");
        requestParams.addParameter("merchant_id",merchant_id);
        if(m_id!=null){
            requestParams.addParameter("m_id",m_id);
        }
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 外卖商家商品列表
     * @param what
     * @param apiListener
     * @param merchant_id  商家id
     */
    public void takeOutGoodsList(int what, ApiListener apiListener, String merchant_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/takeOutGoodsList");
        requestParams.addParameter("merchant_id",merchant_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 外卖商品信息
     * @param what
     * @param apiListener
     * @param take_out_goods_id 商品id
     */
    public void takeOutGoodsInfo(int what, ApiListener apiListener,String take_out_goods_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/takeOutGoodsInfo");
        requestParams.addParameter("take_out_goods_id",take_out_goods_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 今日优品
     * @param what
     * @param apiListener
     */
    public void todayGoods(int what, ApiListener apiListener){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/todayGoods");
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * VIP商品
     * @param what
     * @param apiListener
     */
    public void vipGoods(int what, ApiListener apiListener){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/vipGoods");
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 商家资质
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     */
    public void merchantQualifications(int what, ApiListener apiListener,String merchant_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/merchantQualifications");
        requestParams.addParameter("merchant_id",merchant_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 商家商品列表
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     */
    public void merchantGoodsList(int what, ApiListener apiListener,String merchant_id){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/merchantGoodsList");
        requestParams.addParameter("merchant_id",merchant_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 酒店首页
     * @param what
     * @param apiListener
     * @param region_name 地区名称，例如：市南区、市北区等
     */
    public void hotelIndex(int what, ApiListener apiListener,String region_name){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/hotelIndex");
        requestParams.addParameter("region_name",region_name);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 特惠优品
     * @param what
     * @param apiListener
     * @param p 从0开始的数字，每次向后滚动加1
     */
    public void preferentialGoods (int what, ApiListener apiListener,String p){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/preferentialGoods");
        requestParams.addParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 酒店信息
     * @param what
     * @param apiListener
     * @param merchant_id 商家id
     * @param m_id 用户id
     * @param lng 经度
     * @param lat 纬度
     */
    public void hotelInfo(int what, ApiListener apiListener,String merchant_id,String m_id,String lng,String lat){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/hotelInfo");
        requestParams.addParameter("merchant_id",merchant_id);
        if(m_id!=null){
            requestParams.addParameter("m_id",m_id);
        }
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 酒店列表
     * @param what
     * @param apiListener
     * @param region_name 地区名称，例如：市南区、市北区等
     * @param price_order 按价格排序 1：从低到高 2: 从高到低
     * @param is_comment 好评榜 1：评论数从大到小排序 2: 评论数从小到大排序
     * @param is_distance 按距离排序 1：从近到远 2: 从远到近
     * @param hotel_type 酒店类型 （华住，如家等）
     * @param is_recommend 推荐酒店 1推荐
     * @param lng 经度
     * @param lat 纬度
     */
    public void hotelList (int what, ApiListener apiListener,String region_name,String price_order,String is_comment,
                           String is_distance,String hotel_type,String is_recommend,String lng,String lat){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/hotelList");
        requestParams.addParameter("region_name",region_name);
        requestParams.addParameter("price_order",price_order);
        requestParams.addParameter("is_comment",is_comment);
        requestParams.addParameter("is_distance",is_distance);
        requestParams.addParameter("hotel_type",hotel_type);
        requestParams.addParameter("is_recommend",is_recommend);
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 普通商品信息
     * @param what
     * @param apiListener
     * @param m_id 用户id
     * @param goods_id 商品id
     * @param lng 经度
     * @param lat 纬度
     */
    public void goodsInfo  (int what, ApiListener apiListener,String m_id,String goods_id,String lng,String lat){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/goodsInfo");
        if(m_id!=null){
            requestParams.addParameter("m_id",m_id);
        }
        requestParams.addParameter("goods_id",goods_id);
        requestParams.addParameter("lng",lng);
        requestParams.addParameter("lat",lat);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }
}
