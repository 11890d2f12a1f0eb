/*
 * Sends requests to add, list, fetch and delete life messages, putting values into the body with
 * addBodyParameter. Unlike Index and Jackpots, each method here takes the listener and what as its
 * last two arguments, so callers must keep that order.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class LifeMessage {

    /**
     * The runtime simple class name becomes the URL path segment.
     */
    private String module=this.getClass().getSimpleName();

    /**
     * All four values are added with no null check.
     */
    public void addLifeMessage(String m_id,String type,String title,String content,ApiListener listener,int what){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/addLifeMessage");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("type", type);
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        new HttpUtil().doPost(what,params,listener);
    }


    /**
     * m_id is optional and is left out when it is null. type and p are always sent.
     */
    public void lifeMessageList(String m_id,String type,String p,ApiListener listener,int what){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/lifeMessageList");
        if(m_id!=null)
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("type",type);
        params.addBodyParameter("p",p);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * The message is identified by life_m_id, not by m_id.
     */
    public void lifeMessageInfo(String life_m_id,ApiListener listener,int what){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/lifeMessageInfo");
        params.addBodyParameter("life_m_id",life_m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * Like lifeMessageInfo, this method sends only life_m_id.
     */
    public void deleteLifeMessage(String life_m_id,ApiListener listener,int what){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/deleteLifeMessage");
        params.addBodyParameter("life_m_id",life_m_id);
        new HttpUtil().doPost(what,params,listener);
    }
}
