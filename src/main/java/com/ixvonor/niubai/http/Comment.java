package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import java.io.File;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 评论接口
 */
public class Comment {
    String module = this.getClass().getSimpleName();

    /**
     * 获取评论列表
     * @param what
     * @param listener
     * @param merchant_id 商家id
     * @param p   偏移量
     * @param type    类型   0全部，1有图，2好评，3中评，4差评
     * @param goods_id   商品id
     */
    public void commentList(final int what, final ApiListener listener,
                            String merchant_id, String p, String type, String goods_id) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/commentList");
        params.addParameter("merchant_id", merchant_id);
        params.addParameter("goods_id", goods_id);
        params.addParameter("p", p);
        params.addParameter("type", type);
        new HttpUtil().doPost(what, params, listener);

    }

    /**
     * 添加评价评论
     * @param what
     * @param listener
     * @param order_id    订单id
     * @param service_attitude     服务态度
     * @param dishes_score     菜品评分
     * @param content      评论内容
     * @param files   图片列表
     */
    public void addComment(final int what, final ApiListener listener,
                          String order_id, String service_attitude, String dishes_score,String content,List<File> files) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addComment");
        params.addParameter("order_id", order_id);
        params.addParameter("service_attitude", service_attitude);
        params.addParameter("dishes_score", dishes_score);
        params.addParameter("content", content);
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                params.addBodyParameter("picture" + i, files.get(i));
            }
        }

        new HttpUtil().doPost(what, params, listener);
    }
}
