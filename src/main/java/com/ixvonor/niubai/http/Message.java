/*
 * Wraps the server's message actions. Each method builds a POST request whose URL is the fixed
 * base plus this class's simple name plus the action name, adds its arguments as body parameters,
 * and passes it with the caller's what code and listener to a new HttpUtil. Only the module name
 * is shared, so calls need no order.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class Message {
    /**
     * Comes from the class name, so renaming the class changes every path, for example
     * .../Api/Message/messageList.
     */
    String module=getClass().getSimpleName();

    /**
     * 消息 列表
     * @param m_id 用户id
     * @param p 从0开始的数字，每次向后滚动加1
     * @param apiListener
     * @param what
     */
    public void messageList(String m_id, String p, ApiListener apiListener, int what){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/messageList");
        requestParams.addBodyParameter("m_id",m_id);
        requestParams.addBodyParameter("p",p);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 消息 详情
     * @param message_id 消息id
     * @param apiListener
     * @param what
     */
    public void messageInfo(String message_id,ApiListener apiListener,int what){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/messageInfo");
        requestParams.addBodyParameter("message_id",message_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 删除消息
     * @param message_id 消息id
     * @param apiListener
     * @param what
     */
    public void deleteMessage(String message_id,ApiListener apiListener,int what){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/deleteMessage");
        requestParams.addBodyParameter("message_id",message_id);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }
}
